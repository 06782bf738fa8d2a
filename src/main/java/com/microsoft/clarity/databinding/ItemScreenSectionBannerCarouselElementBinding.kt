/*
 * Inflates one banner card of the carousel and pairs its root with the banner image view found
 * inside it.
 */
package com.microsoft.clarity.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of one carousel banner, layout `item_screen_section_banner_carousel_element`. */
class ItemScreenSectionBannerCarouselElementBinding private constructor(
    private val root: View,
    val bannerImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemScreenSectionBannerCarouselElementBinding {
            // With a parent given, its layout parameters apply even when attachToParent is false;
            // only joining the parent now depends on that flag.
            val root = inflater.inflate(R.layout.item_screen_section_banner_carousel_element, parent, attachToParent)
            return ItemScreenSectionBannerCarouselElementBinding(root, root.findViewById(R.id.banner_carousel_image))
        }
    }
}
