/*
 * An immutable review row state whose private fields are read through functions of the same name;
 * f builds it, taking isBlocked from its stored set.
 */
package com.microsoft.clarity.mf

import com.elnetec.data.memory.entity.ProductReview

/** What a review row shows: the [review], its block toggle when [isBlockToggleVisible], hidden text when [isBlocked]. */
data class b(private val review: ProductReview, private val isBlockToggleVisible: Boolean, private val isBlocked: Boolean) {
    fun review() = review
    fun isBlockToggleVisible() = isBlockToggleVisible
    fun isBlocked() = isBlocked
}
