/*
 * Products recommended after playback, plus a flag for automatically playing the next.
 */
package com.elnetec.data.memory.entity

data class RecommendedAfter(
    var autoPlayNext: Boolean = false,
    var items: MutableList<Product> = mutableListOf()
)
