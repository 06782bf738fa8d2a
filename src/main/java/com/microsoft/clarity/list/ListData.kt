/*
 * Holds what a list screen has loaded and implements t's emptiness and skeleton checks. Emptiness
 * follows the sections list alone, and the skeleton flag is private, so callers can read it only
 * through isSkeleton and canRefresh.
 */
package com.microsoft.clarity.list

import com.elnetec.data.memory.entity.ScreenSection
import com.microsoft.clarity.ad.t

/**
 * What a list screen shows: its [sections], the link of the next product page when there is one,
 * or a skeleton while the first load runs. A product list also has [controls] above its products
 * (the shelf's inbox header and tabs, the club toggle, the sort row).
 */
data class ListData(
    val sections: List<ScreenSection>,
    val nextLink: String? = null,
    private val skeleton: Boolean = false,
    val controls: List<Any> = emptyList(),
) : t {
    override val isEmpty: Boolean get() = sections.isEmpty()

    override fun isSkeleton(): Boolean = skeleton

    /** A skeleton can't be refreshed. */
    fun canRefresh(): Boolean = !skeleton
}
