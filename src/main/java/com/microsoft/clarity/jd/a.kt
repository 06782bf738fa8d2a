/*
 * Fills one path made of two four-point shapes, each vertex blending between a pause bar and half
 * a play triangle by progress. morphAnimator flips the target glyph and returns an unstarted
 * animator that drives progress. The progress setter invalidates, so each animated frame redraws.
 * Colour, alpha and filter all go to one Paint.
 */
package com.microsoft.clarity.jd

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Play/pause icon that morphs between the two pause bars and the play triangle. It starts as
 * pause; [progress] 1 is play.
 */
class a(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    /**
     * Target of the next morph, not what is drawn; it flips on every morphAnimator call, started
     * or not.
     */
    private var showsPlay = false

    var progress = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    /** Sets the icon colour. */
    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    /** Returns the animator that morphs the icon to the other glyph. */
    fun morphAnimator(): Animator {
        showsPlay = !showsPlay
        // Starts from the current progress, so reversing at 0.4 runs from 0.4 to 0 without a jump.
        return ValueAnimator.ofFloat(progress, if (showsPlay) 1f else 0f).apply {
            addUpdateListener { progress = it.animatedValue as Float }
        }
    }

    override fun draw(canvas: Canvas) {
        // The glyph sits in the middle third of the bounds.
        val size = minOf(bounds.width(), bounds.height()) / 3f
        val left = bounds.exactCenterX() - size / 2
        val top = bounds.exactCenterY() - size / 2
        val bar = size / 3
        val p = progress
        // With 90x90 bounds, size is 30 and left is 30, so x(1/3, 0.5) is 40 at progress 0 and 45
        // at progress 1.
        fun x(pause: Float, play: Float) = left + (pause + (play - pause) * p) * size
        fun y(pause: Float, play: Float) = top + (pause + (play - pause) * p) * size
        path.reset()
        // Left bar -> left half of the triangle; right bar -> right half.
        path.moveTo(x(0f, 0f), y(0f, 0f))
        path.lineTo(x(bar / size, 0.5f), y(0f, 0.25f))
        path.lineTo(x(bar / size, 0.5f), y(1f, 0.75f))
        path.lineTo(x(0f, 0f), y(1f, 1f))
        path.close()
        path.moveTo(x(1f - bar / size, 0.5f), y(0f, 0.25f))
        // Both outer points of the right shape go to (1, 0.5), collapsing into the triangle's tip.
        path.lineTo(x(1f, 1f), y(0f, 0.5f))
        path.lineTo(x(1f, 1f), y(1f, 0.5f))
        path.lineTo(x(1f - bar / size, 0.5f), y(1f, 0.75f))
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
