package com.microsoft.clarity.rd

/** What the favourite toggle shows: whether product [productId] is a favourite ([e]). */
data class d(val productId: String, @JvmField val e: Boolean)
