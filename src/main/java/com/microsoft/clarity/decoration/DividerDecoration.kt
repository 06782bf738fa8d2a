/*
 * Draws a vertical hairline at the right edge of each laid-out child except the last, spanning
 * that child's height, before the items themselves are drawn.
 */
package com.microsoft.clarity.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import com.microsoft.clarity.extensions.color

/** Draws a thin line after every item but the last. */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = context.color(R.color.divider) }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This counts attached children, not adapter items; with one child or none the range is
        // empty.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val x = child.right.toFloat()
            c.drawLine(x, child.top.toFloat(), x, child.bottom.toFloat(), paint)
        }
    }
}
