/*
 * Forces a square measurement on FrameLayout subclasses by reading the sizes from the measure
 * specs and passing one size, as EXACTLY, for both axes.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

open class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // With no size on either axis, the view measures normally and then trims to the smaller
        // side.
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val minSize = min(measuredWidth, measuredHeight)

            setMeasuredDimension(minSize, minSize)
        } else {
            // Width 300 and height 200 give 200 by 200, while width 300 and height 0 give 300 by
            // 300. The spec modes are ignored here.
            val finalSizeSpec = if (width != 0 && height != 0)
                MeasureSpec.makeMeasureSpec(min(width, height), MeasureSpec.EXACTLY)
            else
                MeasureSpec.makeMeasureSpec(max(width, height), MeasureSpec.EXACTLY)

            super.onMeasure(finalSizeSpec, finalSizeSpec)
        }
    }
}
