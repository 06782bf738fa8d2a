package com.microsoft.clarity.rd

/** What the favourite toggle shows: whether product [productId] is a favourite ([isFavourite]). */
data class d(val productId: String, @JvmField val isFavourite: Boolean)
