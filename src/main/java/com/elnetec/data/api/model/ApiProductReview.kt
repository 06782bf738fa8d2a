package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

/**
 * A user's review of a product, with the rating given alongside it.
 */
class ApiProductReview(
    var id: String = "",
    var product_id: String = "",
    var status: String = "",
    var review: String = "",
    var author_signature: String = "",
    var rating: Int? = null,
    var reviewed_at: Date = Date()
) : HalResource<ApiProductReview>
