/*
 * Finds a banner-stack element's card container and banner image inside an inflated view, and
 * keeps them with its root.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of a banner-stack element's layout `view_screen_section_banner_stack_element`, inflated into [root]. */
class ViewScreenSectionBannerStackElementBinding private constructor(
    private val root: View,
    val cardRoot: View,
    val bannerImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * cardRoot is a plain View, so callers need a cast for anything card-specific.
         */
        @JvmStatic
        fun bind(view: View) = ViewScreenSectionBannerStackElementBinding(
            view, view.findViewById(R.id.banner_stack_card), view.findViewById(R.id.banner_stack_image),
        )
    }
}
