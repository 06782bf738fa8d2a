package com.microsoft.clarity.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.elnetec.R
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.dpToPx

/**
 * Progress drawable of the player seek bar: a track, the played part, and the marked ranges
 * (fractions of the track) of the current playlist position drawn over them.
 */
class MarkedRangesProgressDrawable(context: Context) : Drawable() {

    private val trackPaint = paint(context.color(R.color.seek_bar_track))
    private val progressPaint = paint(context.color(R.color.brand))
    private val markedPaint = paint(context.color(R.color.accent))
    private val height = context.dpToPx(4f).toFloat()

    private var progressFraction = 0f
    private var lastPlaylistPosition = 0
    private var markedRanges: Array<MutableList<ClosedFloatingPointRange<Float>?>> = emptyArray()

    fun setProgressFraction(fraction: Float) {
        progressFraction = fraction
        invalidateSelf()
    }

    /** Picks the list of [setMarkedRanges] that is drawn. */
    fun setLastPlaylistPosition(position: Int) {
        lastPlaylistPosition = position
        invalidateSelf()
    }

    fun setMarkedRanges(ranges: Array<MutableList<ClosedFloatingPointRange<Float>?>>) {
        markedRanges = ranges
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val top = bounds.exactCenterY() - height / 2
        val width = bounds.width()
        fun bar(from: Float, to: Float, paint: Paint) =
            canvas.drawRect(bounds.left + from * width, top, bounds.left + to * width, top + height, paint)
        bar(0f, 1f, trackPaint)
        bar(0f, progressFraction.coerceIn(0f, 1f), progressPaint)
        markedRanges.getOrNull(lastPlaylistPosition)?.filterNotNull()?.forEach {
            bar(it.start, it.endInclusive, markedPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        listOf(trackPaint, progressPaint, markedPaint).forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        listOf(trackPaint, progressPaint, markedPaint).forEach { it.colorFilter = colorFilter }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private fun paint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
}
