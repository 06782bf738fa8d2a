/*
 * Command holding a Google purchase token and order id, passed to BaseCommand as
 * "RegisterGoogleSubscription".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RegisterGoogleSubscriptionCommand(val purchase_token: String, val order_id: String) :
        BaseCommand(
                "RegisterGoogleSubscription"
        )
