/*
 * Holds one page of products; items gathers the embedded app:product resources, and linkNext
 * defaults to null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiProductsPage(
  var page: Int = 0,
  var pages: Int = 0,
  var total: Int = 0,
  @HalLink(name = "next")
  var linkNext: String? = null,
  @HalEmbedded(name = "app:product")
  val items: ArrayList<ApiProduct> = ArrayList()
): HalResource<ApiProductsPage>
