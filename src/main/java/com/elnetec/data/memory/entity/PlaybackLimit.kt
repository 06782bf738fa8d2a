/*
 * Adds up seconds used by the user and by associated devices, and compares the sum with the total
 * limit.
 */
package com.elnetec.data.memory.entity

data class PlaybackLimit(
    var userUsedLimitInS: Int = 0,
    var associatedDevicesUsedLimitInS: Int = 0,
    var totalLimitInS: Int = 0,
) {
    /**
     * Computed once at construction, so changing the vars afterwards leaves this value and
     * isLimitExceeded stale.
     */
    val totalUsedLimitInS = userUsedLimitInS + associatedDevicesUsedLimitInS
    /**
     * With all defaults, 0 >= 0 makes this true.
     */
    val isLimitExceeded = totalUsedLimitInS >= totalLimitInS
}
