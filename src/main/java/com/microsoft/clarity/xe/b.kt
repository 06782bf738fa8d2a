/*
 * Declares a single method that takes a banner-stack element layout and returns nothing.
 */
package com.microsoft.clarity.xe

import com.elnetec.presentation.screen.list.view.bannerstack.ScreenSectionBannerStackElementLayout

/** Injects banner-stack elements. */
interface b {
    fun n(view: ScreenSectionBannerStackElementLayout)
}
