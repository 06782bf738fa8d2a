/*
 * Writes the colour int straight into the activity window's status bar colour.
 */
package com.microsoft.clarity.yg

import android.app.Activity
import androidx.annotation.ColorInt

/** Sets the colour of the status bar. */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}
