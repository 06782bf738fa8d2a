/*
 * Holds one activation method as a HAL resource: its id and type, the platforms and operators it
 * covers, description lines, logo, display prices, price and optional payment details.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiActivationMethod(
    var id: String = "",
    var type: String = "",
    var platforms: Array<String> = arrayOf(),
    var operators: Array<String> = arrayOf(),
    var plan_long_description: Array<String> = arrayOf(),
    var logo_url: String? = null,
    var payment_url: String? = null,
    var display_price: String? = null,
    var promo_display_price: String? = null,
    var price: ApiPrice? = null,
    var merchant_id: String? = null
) : HalResource<ApiActivationMethod>
