/*
 * Pairs a product with whether the user has marked it favourite.
 */
package com.elnetec.data.memory.entity

data class ProductAndFav(
        val product: Product,
        val isFaved: Boolean,
)
