package com.microsoft.clarity.rd

/** The favourite toggle. */
interface k : com.microsoft.clarity.nm.f {
    fun setData(data: d)

    /** Shows the favourite hint. */
    fun showFavouriteHint()
}
