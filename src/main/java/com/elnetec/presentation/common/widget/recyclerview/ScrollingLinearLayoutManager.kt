/*
 * Linear layout manager whose smooth scrolls take a time proportional to an estimated pixel
 * distance, so the constructor's duration covers the whole estimated scroll.
 * smoothScrollToPosition estimates that distance from the first visible child. It then hands the
 * distance to an inner LinearSmoothScroller, which rescales each timing request against it. The
 * inner scroller asks the outer manager for the scroll direction.
 */
package com.elnetec.presentation.common.widget.recyclerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollingLinearLayoutManager(
    context: Context, orientation: Int, reverseLayout: Boolean, private val duration: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int
    ) {
        val firstVisChild = recyclerView.getChildAt(0)
        // This assumes every row is as long as the first visible child along the orientation. For
        // example, first child at 2, target 7, height 100 gives 500 px.
        val horizontal = orientation == HORIZONTAL
        val distance = abs((recyclerView.getChildLayoutPosition(firstVisChild) - position) *
            if (horizontal) firstVisChild.width else firstVisChild.height)

        // When the target is the first visible row, the distance comes from that child's offset
        // from the start instead, e.g. a y of -40 gives 40 px.
        val finalDistance =
            if (distance == 0) abs(if (horizontal) firstVisChild.x else firstVisChild.y).toInt() else distance

        val linearSmoothScroller = DistanceSmoothScroller(recyclerView.context, finalDistance)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    private inner class DistanceSmoothScroller(context: Context?, distanceInPixels: Int) :
        LinearSmoothScroller(context) {

        private val distance: Float = distanceInPixels.toFloat()

        // Scales the configured duration by the share of the total distance.
        override fun calculateTimeForScrolling(dx: Int): Int {
            // With an estimated distance of 500 px and dx of 100, proportion is 0.2, so a duration
            // of 1000 gives 200 ms for that step.
            val proportion = dx / distance
            return (duration * proportion).toInt()
        }

        /**
         * The direction comes from the outer manager, which knows the orientation and reverse
         * layout.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ScrollingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
