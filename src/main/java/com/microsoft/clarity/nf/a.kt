/*
 * Declares one member-injection method, named c, for RecentSearchLayout.
 */
package com.microsoft.clarity.nf

import com.elnetec.presentation.screen.list.view.recentsearch.RecentSearchLayout

/** Injects recent-search rows. */
interface a {
    fun c(view: RecentSearchLayout)
}
