package com.microsoft.clarity.sectionheader

import com.microsoft.clarity.nm.f

/** A section header view: shows its args. */
interface ScreenSectionHeaderView : f {
    fun setData(args: ScreenSectionHeaderArgs?)
}
