/*
 * Feeds a ViewPager from a list of page descriptions and creates each fragment from its type and
 * args only when the pager asks for that position. It extends the state-saving adapter with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so pages out of view can be destroyed and only the
 * current one is resumed.
 */
package com.microsoft.clarity.nd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

/** The pages of [pager], each a fragment made from its [b]. */
@Suppress("DEPRECATION")
class d(fragmentManager: FragmentManager, @Suppress("UNUSED_PARAMETER") pager: ViewPager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var pages: List<b> = emptyList()

    /** Shows [pages]. */
    fun setPages(pages: List<b>) {
        this.pages = pages
        // Without this call the pager keeps its old page count, and ViewPager throws when the
        // adapter's count changes without notice.
        notifyDataSetChanged()
    }

    /** The page at [position], or null. */
    fun pageAt(position: Int): b? = pages.getOrNull(position)

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment = pages[position].let { it.type.create(it.args) }

    override fun getPageTitle(position: Int): CharSequence = pages[position].title
}
