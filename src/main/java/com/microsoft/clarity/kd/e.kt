/*
 * Gives every item the same left and right offset, read once at construction from
 * getEdgeItemDecorationRecyclerContentPadding, and zero top and bottom. Two neighbours therefore
 * sit twice that value apart, and the end items get the offset at the list edges too.
 */
package com.microsoft.clarity.kd

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.extensions.getEdgeItemDecorationRecyclerContentPadding

/** Spaces the items of a list by the dimension [spacingResId], half on each side. */
class e(context: Context, @DimenRes spacingResId: Int) : RecyclerView.ItemDecoration() {

    private val half = context.getEdgeItemDecorationRecyclerContentPadding(spacingResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(half, 0, half, 0)
    }
}
