/*
 * Finds the banner carousel's RecyclerView inside an already inflated section view and keeps it
 * beside that root, which getRoot returns.
 */
package com.microsoft.clarity.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the banner carousel's layout `view_screen_section_banner_carousel`, inflated into [root]. */
class ViewScreenSectionBannerCarouselBinding private constructor(
    private val root: View,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * bind only looks the list up, so the view must already hold it under this id.
         */
        @JvmStatic
        fun bind(view: View) = ViewScreenSectionBannerCarouselBinding(view, view.findViewById(R.id.banner_carousel_recycler))
    }
}
