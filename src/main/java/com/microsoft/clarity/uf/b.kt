/*
 * Declares a single method that takes a TabChangerLayout and returns nothing.
 */
package com.microsoft.clarity.uf

import com.elnetec.presentation.screen.list.view.tabchanger.TabChangerLayout

/** Injects tab changers. */
interface b {
    fun t(view: TabChangerLayout)
}
