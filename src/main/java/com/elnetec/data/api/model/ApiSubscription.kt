/*
 * Holds subscription status as a HAL resource; is_active defaults to true and the other two flags
 * default to false.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiSubscription(
        var is_active: Boolean = true,
        var has_active_phone_bill_subscription: Boolean = false,
        var has_active_itunes_subscription: Boolean = false
) : HalResource<ApiSubscription>
