/*
 * Holds one in-app message with optional expiry, images, deeplink and text.
 */
package com.elnetec.data.memory.entity

import java.util.Date

data class Message(
        var id: String = "",
        var createdAt: Date = Date(),
        var expiresAt: Date? = null,
        var deeplink: String? = null,
        var headerImgUrl: String? = null,
        var contentImgUrl: String? = null,
        var title: String? = null,
        var content: String? = null,
        var isHighlighted: Boolean = false
) {
    /**
     * A null expiresAt means the message never expires; otherwise it counts as expired once that
     * instant is before now.
     */
    fun isExpired(): Boolean = expiresAt?.before(Date()) ?: false
}
