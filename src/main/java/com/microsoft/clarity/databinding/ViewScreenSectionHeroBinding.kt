/*
 * Finds the hero banner's video surface, background image, foreground image and button inside an
 * inflated view, and keeps them with its root.
 */
package com.microsoft.clarity.databinding

import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the hero banner's layout `view_screen_section_hero`, inflated into [root]. */
class ViewScreenSectionHeroBinding private constructor(
    private val root: View,
    val bannerVideo: TextureView,
    val bannerImageBackground: ImageView,
    val bannerImage: ImageView,
    val bannerButton: Button,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * bannerVideo is a TextureView, a surface that video can be rendered into, so video and
         * images share one layout.
         */
        @JvmStatic
        fun bind(view: View) = ViewScreenSectionHeroBinding(
            view, view.findViewById(R.id.hero_video), view.findViewById(R.id.hero_image_background),
            view.findViewById(R.id.hero_image), view.findViewById(R.id.hero_button),
        )
    }
}
