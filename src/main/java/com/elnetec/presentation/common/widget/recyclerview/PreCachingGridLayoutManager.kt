/*
 * Grid layout manager that asks RecyclerView to lay out items beyond the visible area, so nearby
 * rows are bound before they scroll into view.
 */
package com.elnetec.presentation.common.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingGridLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {

    private val defaultExtraLayoutSpace = 600
    private var extraLayoutSpace = -1

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Any value of extraLayoutSpace at or below zero falls back to 600 pixels.
        return if (extraLayoutSpace > 0) extraLayoutSpace else defaultExtraLayoutSpace
    }
}
