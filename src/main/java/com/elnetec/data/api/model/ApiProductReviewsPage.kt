/*
 * One page of product reviews, with paging counters, an optional next link and the embedded
 * app:user-product-review resources held in items.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiProductReviewsPage(
  var page: Int = 0,
  var pages: Int = 0,
  var total: Int = 0,
  @HalLink(name = "next")
  var linkNext: String? = null,
  @HalEmbedded(name = "app:user-product-review")
  val items: ArrayList<ApiProductReview> = ArrayList()
): HalResource<ApiProductReviewsPage>
