/*
 * A single rating of a product; rated_at defaults to the construction time.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

class ApiRating(
  var id: String = "",
  var value: Int = 0,
  var product_id: String = "",
  var rated_at: Date = Date()
) : HalResource<ApiRating>
