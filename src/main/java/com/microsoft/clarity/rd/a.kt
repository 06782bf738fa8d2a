package com.microsoft.clarity.rd

import com.microsoft.clarity.display.DisplayMode

/** Favourite toggle args: the product, and how the toggle draws itself. */
data class a(val productId: String, val displayMode: DisplayMode)
