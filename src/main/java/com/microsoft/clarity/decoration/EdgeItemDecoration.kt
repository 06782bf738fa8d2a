/*
 * Gives every item the same offset on all four sides, read once from a dimension resource through
 * an extension when the decoration is built.
 */
package com.microsoft.clarity.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.extensions.getEdgeItemDecorationRecyclerContentPadding

/** Puts half the spacing on each side of every item, so neighbours sit one spacing apart. */
class EdgeItemDecoration(context: Context, @DimenRes spacingResId: Int) : RecyclerView.ItemDecoration() {

    private val half = context.getEdgeItemDecorationRecyclerContentPadding(spacingResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With half at 8 px, neighbours sit 16 px apart and the outer items sit 8 px from the
        // list's edges.
        outRect.set(half, half, half, half)
    }
}
