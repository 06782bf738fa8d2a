/*
 * Declares the one call a carousel presenter makes: set args that may be null.
 */
package com.microsoft.clarity.carousel

import com.microsoft.clarity.nm.f

/** A banner carousel view: shows its args. */
interface BannerCarouselView : f {
    fun setData(data: BannerCarouselArgs?)
}
