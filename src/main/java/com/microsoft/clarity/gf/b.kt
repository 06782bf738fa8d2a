/*
 * Injection entry point for the layout of one item-sets element.
 */
package com.microsoft.clarity.gf

import com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout

/** Injects item-sets elements. */
interface b {
    fun s(view: ScreenSectionItemSetsElementLayout)
}
