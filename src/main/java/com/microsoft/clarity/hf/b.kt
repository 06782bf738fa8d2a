/*
 * Injection entry point for list marker layouts.
 */
package com.microsoft.clarity.hf

import com.elnetec.presentation.screen.list.view.marker.MarkerLayout

/** Injects list markers. */
interface b {
    fun H(view: MarkerLayout)
}
