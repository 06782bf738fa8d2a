package com.elnetec.data.memory.entity

/**
 * A deeplink the app was opened with.
 */
data class DeeplinkContext(
    var deeplink: String
)
