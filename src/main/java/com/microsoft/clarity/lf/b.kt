/*
 * Declares l, called with the product grid layout to fill.
 */
package com.microsoft.clarity.lf

import com.elnetec.presentation.screen.list.view.productgrid.ScreenSectionProductGridLayout

/** Injects product grids. */
interface b {
    fun l(view: ScreenSectionProductGridLayout)
}
