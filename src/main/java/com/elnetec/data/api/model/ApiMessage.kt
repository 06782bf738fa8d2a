/*
 * HAL resource for a message with a creation date, an optional expiry date, deeplink, image URLs,
 * title and content, and a highlight flag.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

/**
 * created_at defaults to the time the object is built.
 */
class ApiMessage(
    var id: String = "",
    var created_at: Date = Date(),
    var expires_at: Date? = null,
    var deeplink: String? = null,
    var header_img_url: String? = null,
    var content_img_url: String? = null,
    var title: String? = null,
    var content: String? = null,
    var is_highlighted: Boolean = false
) : HalResource<ApiMessage>
