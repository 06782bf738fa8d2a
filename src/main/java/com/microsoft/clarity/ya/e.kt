/*
 * Equality covers both the URL and the size mode.
 */
package com.microsoft.clarity.ya

import com.microsoft.clarity.xa.b

/** An image that Glide loads at the size [sizeMode] asks for. */
data class e(val url: String, private val sizeMode: b) {
    fun sizeMode(): b = sizeMode
}
