/*
 * Wraps an Android Bundle and reads the install referrer string plus two timestamps, which it
 * divides by 1000 to give seconds.
 */
package co.ab180.airbridge.internal.referrer

import android.os.Bundle

internal class InstallReferrerBundle(private val bundle: Bundle) {
    /**
     * @return to second
     */
    fun getInstallBeginTimestamp(): Long {
        // Integer division truncates, so 1700000000999 becomes 1700000000; a missing key reads as
        // 0.
        return bundle.getLong("install_begin_timestamp") / 1000
    }

    /**
     * @return to second
     */
    fun getReferrerClickTimestamp(): Long {
        return bundle.getLong("referrer_click_timestamp") / 1000
    }

    fun getInstallReferrer(): String? {
        return bundle.getString("install_referrer")
    }
}
