package com.microsoft.clarity.sf

import com.elnetec.presentation.screen.list.view.singlecategory.ScreenSectionSingleCategoryLayout

/** Injects single category tiles. */
interface b {
    fun m(view: ScreenSectionSingleCategoryLayout)
}
