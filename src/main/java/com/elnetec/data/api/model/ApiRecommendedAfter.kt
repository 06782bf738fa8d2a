package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

/**
 * autoplay stays false unless set; items defaults to an empty list.
 */
class ApiRecommendedAfter(
  var autoplay: Boolean = false,
  @b(name = "app:product")
  var items: List<ApiProduct> = arrayListOf()
) : h<ApiRecommendedAfter>
