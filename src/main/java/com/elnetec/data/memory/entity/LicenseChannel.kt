/*
 * Holds one access channel of an audiobook with its state, dates and price texts; canBuy comes
 * from state alone and is true only for CAN_BUY.
 */
package com.elnetec.data.memory.entity

import java.util.Date

/**
 * One way to access an audiobook, its state and prices.
 */
data class LicenseChannel(
    var type: LicenseChannelType?,
    var state: AudiobookLicenseChannelState,
    var expiresAt: Date? = null,
    var sharedUntil: Date? = null,
    var deeplink: String? = null,
    var price: String? = null,
    var discountPrice: String? = null,
    var discountType: DiscountType? = null,
    var lowestPrice: String? = null
) {
    val canBuy: Boolean
        get() = state == AudiobookLicenseChannelState.CAN_BUY
}
