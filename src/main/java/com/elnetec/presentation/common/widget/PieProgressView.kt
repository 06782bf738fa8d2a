/*
 * Draws a circular outline with a filled wedge that grows clockwise from the top in proportion to
 * progress, taken as a percentage. Color and stroke width are read from XML once at construction
 * and configure both paints. Every change to progress invalidates the view so it redraws.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elnetec.R
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.dpToPx

class PieProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Progress from 0 to 100 maps to 0 to 360 degrees through the factor 3.6 in onDraw.
     */
    var progress = 0f
        set(progress) {
            field = progress
            invalidate()
        }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Built on first access during the first draw, from the width alone, so the oval is a square
     * inset by the stroke width on each side. It keeps that width from then on.
     */
    private val bounds: RectF by lazy {
        RectF(
            strokePaint.strokeWidth,
            strokePaint.strokeWidth,
            width.toFloat() - strokePaint.strokeWidth,
            width.toFloat() - strokePaint.strokeWidth
        )
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PieProgressView, defStyleAttr, defStyleRes)
        try {
            val color = typedArray.getInt(R.styleable.PieProgressView_pieColor, context.color(R.color.info_text))
            val strokeWidth = typedArray.getDimension(R.styleable.PieProgressView_strokeWidth, context.dpToPx(2f).toFloat())

            fillPaint.color = color
            strokePaint.apply {
                this.color = color
                style = Paint.Style.STROKE
                this.strokeWidth = strokeWidth
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                (width / 2 - strokePaint.strokeWidth),
                strokePaint
        )
        // A start angle of 270 is the top, and useCenter true closes the arc into a wedge. For
        // example, progress 25 sweeps 90 degrees, a quarter.
        canvas.drawArc(bounds, 270f, (progress * 3.6).toFloat(), true, fillPaint)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        // Runs after the paint initializers above, so both paints exist when the attributes are
        // applied.
        applyAttributes(context, attrs, -1, -1)
    }
}
