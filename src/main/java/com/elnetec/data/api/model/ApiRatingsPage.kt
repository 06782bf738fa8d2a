/*
 * Ratings page with no counters: only the embedded app:rating items and a next link, null by
 * default, are available for paging.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiRatingsPage(
  @HalLink(name = "next")
  var linkNext: String? = null,
  @HalEmbedded(name = "app:rating")
  val items: ArrayList<ApiRating> = ArrayList()
) : HalResource<ApiRatingsPage>
