package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * With no values set, counters are 0, linkNext is null and items is empty.
 */
class ApiProductReviewsPage(
  var page: Int = 0,
  var pages: Int = 0,
  var total: Int = 0,
  @d(name = "next")
  var linkNext: String? = null,
  @b(name = "app:user-product-review")
  val items: ArrayList<ApiProductReview> = ArrayList()
): h<ApiProductReviewsPage>
