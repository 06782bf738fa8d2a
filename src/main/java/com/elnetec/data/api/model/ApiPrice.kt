/*
 * HAL resource holding a price as amount and currency strings.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPrice(
    var amount: String = "",
    var currency: String = "",
) : HalResource<ApiPrice>
