/*
 * Resolves a colour resource through the view's own context and applies it as the view's plain
 * background colour.
 */
package com.microsoft.clarity.yg

import android.view.View
import androidx.annotation.ColorRes
import com.microsoft.clarity.extensions.color

/** View helper called under this name only; the other view helpers are in `extensions`. */
object f1 {

    /** Sets the view's background to a colour resource. */
    fun setBackgroundColorRes(view: View, @ColorRes colorResId: Int) {
        view.setBackgroundColor(view.context.color(colorResId))
    }
}
