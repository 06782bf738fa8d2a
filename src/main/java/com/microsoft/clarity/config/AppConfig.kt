/*
 * Holds one mutable debug switch, readable as a field or through isDebug.
 */
package com.microsoft.clarity.config

/** The app's build settings. */
object AppConfig {
    /** Whether this is a debug build; off unless switched on. */
    @JvmStatic
    var debug = false

    fun isDebug(): Boolean = debug
}
