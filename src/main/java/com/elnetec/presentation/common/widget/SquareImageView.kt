/*
 * Keeps an image view square when only one axis has an exact size, copying that size to the other
 * axis. When neither axis or both axes are exact, it measures the usual way.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        // With width 400 exact and height AT_MOST 300, the result is 400 by 300. The height cap
        // wins, so the view is not square in this case.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            val height = if (heightSpecMode == MeasureSpec.AT_MOST) {
                val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
                min(size, maxHeight)
            } else {
                size
            }

            setMeasuredDimension(size, height)
        } else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            val width = if (widthSpecMode == MeasureSpec.AT_MOST) {
                val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
                min(size, maxWidth)
            } else {
                size
            }

            setMeasuredDimension(width, size)
        } else {
            // When both axes are exact or neither is, the normal measurement applies and the view
            // is not forced square.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
