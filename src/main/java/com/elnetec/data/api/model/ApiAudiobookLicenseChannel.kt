/*
 * Carries a license channel's state, its expiry and shared-until dates, a deeplink and several
 * price strings. Every field except `state` is nullable.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiAudiobookLicenseChannel(
        var state: String = "",
        var expires_at: Date? = null,
        var shared_until: Date? = null,
        var deeplink: String? = null,
        var price: String? = null,
        var discount_price: String? = null,
        var available_discount: String? = null,
        var lowest_price: String? = null
)
