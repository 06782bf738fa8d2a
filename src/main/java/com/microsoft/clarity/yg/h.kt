package com.microsoft.clarity.yg

import com.elnetec.data.memory.entity.Audiobook
import java.util.Locale

/**
 * Texts shown for products.
 */
object h {
    /** The rating label, with one decimal (4.5). */
    fun d(rating: Float): String = String.format(Locale.getDefault(), "%.1f", rating)

    /** The description a Product made from the audiobook shows. */
    fun m(audiobook: Audiobook): String? = audiobook.description
}
