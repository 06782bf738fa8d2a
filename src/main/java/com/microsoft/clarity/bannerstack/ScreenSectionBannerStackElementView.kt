/*
 * Declares how a banner-stack element view receives its args, which may be null.
 */
package com.microsoft.clarity.bannerstack

import com.microsoft.clarity.nm.f

/** A banner-stack element view: shows its args. */
interface ScreenSectionBannerStackElementView : f {
    fun setData(data: ScreenSectionBannerStackElementArgs?)
}
