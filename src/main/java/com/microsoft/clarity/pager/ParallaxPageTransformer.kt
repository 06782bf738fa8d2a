/*
 * Shifts chosen child views of pager pages horizontally in proportion to the scroll position. On
 * each scroll frame, transformPage applies every added effect to each page.
 */
package com.microsoft.clarity.pager

import android.view.View
import androidx.annotation.IdRes
import androidx.viewpager2.widget.ViewPager2

/** Moves chosen views of a page at their own pace while the page scrolls, for a parallax look. */
open class ParallaxPageTransformer : ViewPager2.PageTransformer {

    private val effects = mutableListOf<ParallaxEffect>()

    /** Adds [effect]; returns this transformer. */
    fun addEffect(effect: ParallaxEffect) = apply { effects += effect }

    override fun transformPage(page: View, position: Float) {
        for (effect in effects) {
            // Pages that lack this view are skipped, so one transformer can serve pages with
            // different layouts.
            val view = page.findViewById<View>(effect.viewId) ?: continue
            val factor = if (position > 0) effect.enterFactor else effect.exitFactor
            // Only pages within one page width of the centre move. For example, width 1000,
            // position 0.5 and factor 2 give 250 pixels; other pages reset to 0.
            view.translationX = if (position > -1 && position < 1) page.width * position / factor else 0f
        }
    }

    /**
     * The view [viewId] of each page moves by the page's offset divided by [enterFactor] while the page comes
     * in from the right, and by [exitFactor] while it leaves to the left.
     */
    open class ParallaxEffect(@IdRes val viewId: Int, val enterFactor: Float, val exitFactor: Float)
}
