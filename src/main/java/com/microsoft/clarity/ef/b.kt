/*
 * Declares the injection entry point that fills a section header view's dependencies.
 */
package com.microsoft.clarity.ef

import com.elnetec.presentation.screen.list.view.header.ScreenSectionHeaderLayout

/** Injects section headers. */
interface b {
    fun B(view: ScreenSectionHeaderLayout)
}
