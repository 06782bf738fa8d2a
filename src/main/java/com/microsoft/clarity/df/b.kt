/*
 * Declares one method that supplies an ExpandableLayout with its injected dependencies.
 */
package com.microsoft.clarity.df

import com.elnetec.presentation.screen.list.view.expandable.ExpandableLayout

/** Injects expandable rows. */
interface b {
    fun f(view: ExpandableLayout)
}
