/*
 * Tells the app's deeplinks from other URLs by their scheme.
 */
package com.microsoft.clarity.app

import android.net.Uri

/** The URL schemes that the app opens itself: its deeplinks, as the manifest's intent filter names them. */
object LinkSchemes {
    /**
     * Keep entries lowercase, because the scheme is lowercased before the lookup.
     */
    private val deeplinkSchemes = setOf("elnetec")

    /** Whether [url] is one of the app's deeplinks. */
    fun isDeeplink(url: String): Boolean = Uri.parse(url).scheme?.lowercase() in deeplinkSchemes
}
