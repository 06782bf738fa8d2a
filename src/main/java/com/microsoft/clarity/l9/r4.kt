/*
 * Wraps a review row without casting its root and fetches six children by their product_review
 * ids. The arguments follow the constructor: author, date, rating_text as ratingText, rating as
 * the RatingView, text, then block. Four are TextViews, so a swapped pair would still compile.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.RatingView

/** Binding of a product review row layout `view_product_review`, inflated into [root]. */
class r4 private constructor(
    private val root: View,
    val author: TextView,
    val date: TextView,
    val ratingText: TextView,
    val rating: RatingView,
    val text: TextView,
    val block: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = r4(
            view, view.findViewById(R.id.product_review_author), view.findViewById(R.id.product_review_date), view.findViewById(R.id.product_review_rating_text), view.findViewById(R.id.product_review_rating), view.findViewById(R.id.product_review_text), view.findViewById(R.id.product_review_block),
        )
    }
}
