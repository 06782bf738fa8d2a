package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

/**
 * items is typed as a read-only List and defaults to an empty list.
 */
class ApiRecentlyPlayed(
  @b(name = "app:product")
  var items: List<ApiProduct> = arrayListOf()
) : h<ApiRecentlyPlayed>
