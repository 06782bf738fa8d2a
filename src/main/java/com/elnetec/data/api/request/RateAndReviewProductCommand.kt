package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * The rating is a required Int, while review and author signature may be null, under
 * "RateAndReviewProduct".
 */
class RateAndReviewProductCommand(
    val product_id: String,
    val review: String?,
    val author_signature: String?,
    val rating: Int
) : BaseCommand("RateAndReviewProduct")
