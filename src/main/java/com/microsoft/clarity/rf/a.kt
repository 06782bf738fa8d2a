package com.microsoft.clarity.rf

import com.elnetec.presentation.screen.list.view.searchbox.SearchBoxLayout

/** Injects search boxes. */
interface a {
    fun G(view: SearchBoxLayout)
}
