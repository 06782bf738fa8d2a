/*
 * Wraps the embedded app:product resources as a list, defaulting to an empty list.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiRecentlyPlayed(
  @HalEmbedded(name = "app:product")
  var items: List<ApiProduct> = arrayListOf()
) : HalResource<ApiRecentlyPlayed>
