/*
 * Sets equal left and right padding, keeping top and bottom, and turns off clipToPadding so items
 * still draw inside the padding, then attaches the snapping.
 */
package com.microsoft.clarity.kd

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal list to its items, with [padding] px before the first and after the last. */
class a(private val padding: Int) : LinearSnapHelper() {

    /** Attaches to [recyclerView]. */
    fun attach(recyclerView: RecyclerView) {
        recyclerView.setPadding(padding, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
        recyclerView.clipToPadding = false
        attachToRecyclerView(recyclerView)
    }
}
