/*
 * Immutable view data for an episode row; as data classes, two instances holding the same product
 * and flags are equal. The presenter sets isHighlighted and isPlaying from one check.
 */
package com.microsoft.clarity.pg

import com.elnetec.data.memory.entity.Product

/** What an episode row shows: its [item], and whether it [isPlaying]. */
data class d(private val item: Item, private val isPlaying: Boolean) {

    /** The episode [product], highlighted when [isHighlighted]; a podcast's shows its date ([showDate]). */
    data class Item(private val product: Product, private val isHighlighted: Boolean, private val showDate: Boolean) {
        fun product() = product
        fun isHighlighted() = isHighlighted
        fun showDate() = showDate
    }

    fun item() = item
    fun isPlaying() = isPlaying
}
