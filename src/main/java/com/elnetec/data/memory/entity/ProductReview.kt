/*
 * Holds one user's review of a product, with an optional rating and an optional link to an
 * audiobook or a pack. Two lazy values derive whether anything was submitted and the parsed
 * status. hashCode uses the same five fields as equals, so equal reviews hash alike.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import java.util.Date
import java.util.Objects

data class ProductReview(
    var productId: String = "",
    
    var status: String = "",
    
    var review: String = "",
    
    var author: String = "",

    var reviewedAt: Date? = null,
    
    var rating: Int? = null,

    var fkAudiobook: Audiobook? = null,

    var fkPack: Pack? = null
): HalBaseModel() {
    companion object {
        const val TABLE_NAME = "ProductReview"

        const val PRODUCT_ID = "productId"
        const val STATUS = "status"
        const val REVIEW = "review"

        const val AUTHOR = "author"
        const val REVIEWED_AT = "reviewedAt"

        const val RATING = "rating"
    }

    /**
     * Computed on first read and then cached, so later edits to review, author, status or rating
     * are not seen. A rating alone counts as present, and so do all three text fields being
     * non-empty.
     */
    val isReviewOrRatingPresent by lazy {
        val isReviewPresent = review.isNotEmpty() && author.isNotEmpty() && status.isNotEmpty()
        val isRatingPresent = rating != null

        isReviewPresent || isRatingPresent
    }

    /**
     * Also cached on first read; an empty or unknown status becomes ACCEPTED.
     */
    val productReviewStatus by lazy {
        ProductReviewStatus.fromStatus(status)
    }

    // Author and the linked audiobook / pack are not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductReview) return false

        return productId == other.productId &&
                status == other.status &&
                review == other.review &&
                reviewedAt == other.reviewedAt &&
                rating == other.rating
    }

    override fun hashCode() = Objects.hash(productId, status, review, reviewedAt, rating)
}
