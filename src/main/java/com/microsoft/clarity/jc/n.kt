/*
 * Keeps the held license private and exposes it through b() and the derived channelType, which is
 * null when no license is held. e() and details() both return this same object, so every view of
 * the info reads the same license, channels and sharing info.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.LicenseChannel
import com.elnetec.data.memory.entity.LicenseChannelType

/**
 * What the user may do with an audiobook: the license held ([b], null for none), the [channels] that offer one,
 * and its family [sharingInfo].
 */
class n(private val license: License?, val channels: List<LicenseChannel>, val sharingInfo: AudiobookSharingInfo?) {

    /** A license held, and the channel it came through. */
    class License(val channelType: LicenseChannelType) {
        /**
         * Only SUBSCRIPTION counts as club; any other channel type gives false.
         */
        fun isUsingClub() = channelType == LicenseChannelType.SUBSCRIPTION
    }

    fun b(): License? = license

    /** The sharing side of the info. */
    fun e() = this

    /** The channels side of the info. */
    fun details() = this

    /** The held license's channel, or null for none. */
    val channelType: LicenseChannelType? get() = license?.channelType
}
