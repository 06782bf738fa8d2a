package com.microsoft.clarity.mf

import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ScreenSection
import com.microsoft.clarity.list.ListData

/** A product's reviews (the list its card's "all reviews" header opens), one row each. */
data class ReviewList(val items: List<ProductReview>) : ScreenSection(null, null)

/** The reviews of [previous] pages and then those of [page]. */
internal fun reviews(previous: List<ProductReview>, page: ApiProductReviewsPage) =
    ListData(listOf(ReviewList(previous + page.toEntity().items)), page.linkNext)
