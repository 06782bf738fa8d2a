/*
 * HAL resource for a pack, with plain descriptive fields, a self link and a product-list link from
 * named HAL links, and two embedded lists: the products it is contained in and user product
 * reviews.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource
import java.util.Date

/**
 * rating, rating_count and is_available_in_subscription default to null, while count defaults to
 * 0.
 */
class ApiPack(
    var id: String = "",
    @HalLink(name = "self") var linkSelf: String = "",
    var name: String = "",
    var description_html: String = "",
    var rating: Float? = null,
    var rating_count: Int? = null,
    var image_url: String = "",
    var count: Int = 0,
    var is_available_in_subscription: Boolean? = null,
    var updated_at: Date = Date(),
    var cycle_type: String? = null,
    @HalLink(name = "app:product-list") var linkProductList: String = "",
    @HalEmbedded(name = "app:contained-in") val containedIn: ArrayList<ApiProduct> = arrayListOf(),
    @HalEmbedded(name = "app:user-product-review") val reviews: ArrayList<ApiProductReview> = arrayListOf()
) : HalResource<ApiPack>
