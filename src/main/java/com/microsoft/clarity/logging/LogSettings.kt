/*
 * A process-wide switch for the debug log, off by default.
 */
package com.microsoft.clarity.logging

/** Whether the app writes its debug log. */
object LogSettings {
    @JvmStatic
    var enabled = false

    fun isEnabled(): Boolean = enabled
}
