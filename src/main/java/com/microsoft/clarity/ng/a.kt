/*
 * Private fields read through functions of the same name keep this args value immutable.
 */
package com.microsoft.clarity.ng

import com.microsoft.clarity.display.DisplayMode

/** Download action args: the product, and how the action draws itself. */
data class a(private val productId: String, private val displayMode: DisplayMode) {
    fun productId() = productId
    fun displayMode() = displayMode
}
