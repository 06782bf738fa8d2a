/*
 * Declares one member-injection method, named d, for ProductReviewLayout.
 */
package com.microsoft.clarity.mf

/** Fills the injected fields of a ProductReviewLayout. */
interface c {
    fun d(view: com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout)
}
