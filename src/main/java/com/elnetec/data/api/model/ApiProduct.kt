/*
 * Describes one product as a HAL resource, with plain attributes and annotated String fields that
 * take link hrefs by relation name.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalLink
import ch.halarious.core.HalResource
import java.util.Date

/**
 * Every parameter has a default, so an empty instance can be built; the self link, id, name and
 * image_url fall back to empty strings, while the audiobook, podcast and cycle links default to
 * null.
 */
class ApiProduct(
  var id: String = "",
  @HalLink(name = "self")
  var linkSelf: String = "",
  var name: String = "",
  var rating: Float? = null,
  var rating_count: Int? = null,
  var image_url: String = "",
  var description: String? = null,
  var deeplink: String? = null,
  var is_available_in_subscription: Boolean? = null,
  var published_at: Date? = null,
  var tracks_duration_in_ms: Int? = null,
  var cycle_type: String? = null,
  @HalLink(name = "app:audiobook")
  var linkAudiobook: String? = null,
  @HalLink(name = "app:podcast")
  var linkPodcast: String? = null,
  @HalLink(name = "app:cycle")
  var linkCycle: String? = null
) : HalResource<ApiProduct>
