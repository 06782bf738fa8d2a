/*
 * Wraps an existing intro row without casting its root, finding the carousel layout by
 * onboarding_intro_carousel and the text by onboarding_intro_text. It has no inflate, so it only
 * binds a view that already exists.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.screen.list.view.bannercarousel.ScreenSectionBannerCarouselLayout

/** Binding of the onboarding intro's layout `view_screen_section_onboarding_intro`. */
class d5 private constructor(private val root: View, val bannerCarousel: ScreenSectionBannerCarouselLayout, val introText: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = d5(view, view.findViewById(R.id.onboarding_intro_carousel), view.findViewById(R.id.onboarding_intro_text))
    }
}
