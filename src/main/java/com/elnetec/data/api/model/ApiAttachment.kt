/*
 * Models an attachment as a HAL resource whose self link the HalLink annotation maps into
 * linkSelf.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalLink
import ch.halarious.core.HalResource
import java.util.Date

/**
 * Besides text and image, it holds up to two call-to-action text and URL pairs, optional start and
 * stop times, and an optional expiry date.
 */
class ApiAttachment(
    var id: String = "",
    @field:HalLink(name = "self") var linkSelf: String = "",
    var title: String? = null,
    var description: String = "",
    var image_url: String = "",
    var call_to_action_text: String? = null,
    var call_to_action_url: String? = null,
    var call_to_action_text2: String? = null,
    var call_to_action_url2: String? = null,
    var starts_at_ms: Int? = null,
    var stops_at_ms: Int? = null,
    var expires_at: Date? = null
) : HalResource<ApiAttachment>
