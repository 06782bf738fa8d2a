/*
 * Maps a license state label from JSON to a constant, and any label without an exact match becomes
 * NOT_AVAILABLE.
 */
package com.elnetec.data.memory.entity

enum class AudiobookLicenseChannelState(val jsonLabel: String) {
    CAN_LISTEN("CAN_LISTEN"),
    CAN_BUY("CAN_BUY"),
    NOT_AVAILABLE("NOT_AVAILABLE");

    companion object {
        fun fromLabel(jsonLabel: String): AudiobookLicenseChannelState {
            val mapping = values().firstOrNull { it.jsonLabel == jsonLabel }
            return mapping ?: NOT_AVAILABLE
        }
    }
}
