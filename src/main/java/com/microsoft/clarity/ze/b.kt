/*
 * Holds a single method that takes the layout instance and returns nothing.
 */
package com.microsoft.clarity.ze

import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout

/** Injects browse headers. */
interface b {
    fun a(view: BrowseHeaderItemLayout)
}
