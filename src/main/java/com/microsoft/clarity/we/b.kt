/*
 * Declares a single method that takes a banner carousel layout and returns nothing.
 */
package com.microsoft.clarity.we

import com.elnetec.presentation.screen.list.view.bannercarousel.ScreenSectionBannerCarouselLayout

/** Injects banner carousels. */
interface b {
    fun C(view: ScreenSectionBannerCarouselLayout)
}
