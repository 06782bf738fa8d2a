package com.elnetec.data.api.model

import com.microsoft.clarity.n6.h
import java.util.Date

/**
 * reviewed_at defaults to the time this object was constructed, not null.
 */
class ApiReview(
  var id: String = "",
  var product_id: String = "",
  var status: String = "",
  var review: String = "",
  var author_signature: String = "",
  var reviewed_at: Date = Date()
) : h<ApiReview>
