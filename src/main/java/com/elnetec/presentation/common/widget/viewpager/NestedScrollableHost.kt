/*
 * Wrapper around one scrollable child inside a ViewPager2 that decides, per gesture, whether the
 * child or its ancestors get the touch. On each intercepted event it finds the nearest ViewPager2
 * ancestor and checks whether the first child can scroll along the pager's orientation. It then
 * toggles requestDisallowInterceptTouchEvent on its parent. A down event records the start point
 * and claims the gesture. Once a move passes the touch slop, the gesture goes back to the parents
 * when it runs mostly across the pager's axis, or when the child cannot scroll further in that
 * direction.
 */
package com.elnetec.presentation.common.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop: Int = context.run {
        ViewConfiguration.get(this).scaledTouchSlop
    }

    private var touchStartX: Float = 0f

    private var touchStartY: Float = 0f

    /**
     * handleTouch runs only for its effect on the parent, and the returned value is FrameLayout's
     * own decision.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) =
        handleTouch(event).let { super.onInterceptTouchEvent(event) }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving by a positive delta scrolls content the
        // other way, e.g. a delta of 1 asks canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouch(event: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        val canScrollNegative = canScrollInDirection(orientation, -1f)
        val canScrollPositive = canScrollInDirection(orientation, 1f)
        // If the child cannot scroll either way along the pager's axis, the gesture is left
        // entirely to the parents.
        if (!canScrollNegative && !canScrollPositive) return

        when (event.action) {
            ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                // Claiming the gesture at touch down keeps the pager from intercepting before the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            ACTION_MOVE -> {
                val deltaX = event.x - touchStartX
                val deltaY = event.y - touchStartY
                val isHorizontal = orientation == ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half, so the child wins near-diagonal gestures.
                val ratioThreshold = 0.5f
                val scaledDx = abs(deltaX) * if (isHorizontal) ratioThreshold else 1f
                val scaledDy = abs(deltaY) * if (isHorizontal) 1f else ratioThreshold
                // Example with a horizontal pager and a slop of 8: dx 30 and dy 20 scale to 15 and
                // 20, which passes the slop and is mostly vertical, so the parents may intercept.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // The raw delta keeps the finger's direction, so at either end of the
                        // child's content the parents take over.
                        if (canScrollInDirection(orientation, if (isHorizontal) deltaX else deltaY)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through every ancestor, not just the direct parent, and stops at the first
            // ViewPager2; it returns null when there is none, and then handleTouch does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }
}
