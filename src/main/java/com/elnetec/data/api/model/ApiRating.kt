package com.elnetec.data.api.model

import com.microsoft.clarity.n6.h
import java.util.Date

/**
 * rated_at defaults to the time this object was constructed, not null.
 */
class ApiRating(
  var id: String = "",
  var value: Int = 0,
  var product_id: String = "",
  var rated_at: Date = Date()
) : h<ApiRating>
