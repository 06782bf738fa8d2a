/*
 * Declares a single method that takes a SortLayout and returns nothing.
 */
package com.microsoft.clarity.tf

import com.elnetec.presentation.screen.list.view.sort.SortLayout

/** Injects sort rows. */
interface b {
    fun z(view: SortLayout)
}
