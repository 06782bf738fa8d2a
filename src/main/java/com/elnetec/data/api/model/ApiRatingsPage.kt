package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * This page has no page or total counters; only linkNext and items.
 */
class ApiRatingsPage(
  @d(name = "next")
  var linkNext: String? = null,
  @b(name = "app:rating")
  val items: ArrayList<ApiRating> = ArrayList()
) : h<ApiRatingsPage>
