/*
 * Ratings list; isRated scans it linearly for a matching product id.
 */
package com.elnetec.data.memory.entity

class Ratings(
    var items: MutableList<Rating> = mutableListOf()
) {
    fun isRated(productId: String): Boolean {
        return items.any { it.productId == productId }
    }
}
