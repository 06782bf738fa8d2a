/*
 * A screen made of sections taken from embedded app:screen-section resources, defaulting to an
 * empty list.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiScreen (
  @HalEmbedded(name = "app:screen-section")
  var sections: List<ApiScreenSection> = arrayListOf()
) : HalResource<ApiScreen>
