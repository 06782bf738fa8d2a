/*
 * Recommended products embedded under app:product, plus an autoplay flag that defaults to false.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiRecommendedAfter(
  var autoplay: Boolean = false,
  @HalEmbedded(name = "app:product")
  var items: List<ApiProduct> = arrayListOf()
) : HalResource<ApiRecommendedAfter>
