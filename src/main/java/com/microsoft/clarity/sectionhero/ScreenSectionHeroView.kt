package com.microsoft.clarity.sectionhero

import com.microsoft.clarity.nm.f

/** A hero banner view: shows its args. */
interface ScreenSectionHeroView : f {
    fun setData(args: ScreenSectionHeroArgs?)
}
