/*
 * Publisher resource with id and name, plus hrefs taken from the self and app:product-list links.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiPublisher(
  var id: String = "",
  @HalLink(name = "self")
  var linkSelf: String = "",
  var name: String = "",
  @HalLink(name = "app:product-list")
  var linkProductList: String = ""
): HalResource<ApiPublisher>
