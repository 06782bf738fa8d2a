/*
 * Holds a token, its refresh id and its expiry as a HAL resource; expires_at defaults to the
 * moment of construction.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

class ApiToken(
        var token: String = "",
        var refresh_id: String = "",
        var expires_at: Date = Date()
) : HalResource<ApiToken>
