/*
 * Reads the current configuration on each call.
 */
package com.microsoft.clarity.ui

import android.content.Context
import android.content.res.Configuration

/** Facts about the screen the app shows on. */
class UiUtils(private val context: Context) {
    /**
     * Any orientation other than landscape counts as portrait, including undefined and square.
     */
    fun isPortrait() = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
}
