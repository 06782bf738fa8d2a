/*
 * Banner state that starts hidden with no deeplink until both are set.
 */
package com.elnetec.data.memory.entity

data class SubscriptionBanner(
    var visible: Boolean = false,
    var deeplink: String? = null
)
