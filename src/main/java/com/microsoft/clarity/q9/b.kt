/*
 * The two origins an attachment can be opened from: player info and product card.
 */
package com.microsoft.clarity.q9

/** Where an attachment is opened from. */
enum class b {
    INFO_PLAYER,
    PRODUCT_CARD,
}
