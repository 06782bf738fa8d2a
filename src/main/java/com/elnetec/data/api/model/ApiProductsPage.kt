package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * With no values set, page counters are 0 and items is an empty list.
 */
class ApiProductsPage(
  var page: Int = 0,
  var pages: Int = 0,
  var total: Int = 0,
  @d(name = "next")
  var linkNext: String? = null,
  @b(name = "app:product")
  val items: ArrayList<ApiProduct> = ArrayList()
): h<ApiProductsPage>
