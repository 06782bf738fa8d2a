package com.elnetec.data.api.model

import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * Every field defaults to an empty string, so an unset link is "" rather than null.
 */
class ApiPublisher(
  var id: String = "",
  @d(name = "self")
  var linkSelf: String = "",
  var name: String = "",
  @d(name = "app:product-list")
  var linkProductList: String = ""
): h<ApiPublisher>
