// Stands in for the attribution SDK's ONE store referrer client (not served by any registry).
package co.ab180.airbridge.internal.referrer.onestore.client

import android.content.Context
import android.net.Uri

/** Reads this package's row (pid, referrer, click and install times in ms) from ONE store's referrer provider. */
internal class OneStoreClient(private val context: Context) {
    fun connect(): Referrer? =
        context.contentResolver.query(URI, null, null, arrayOf(context.packageName), null)?.use {
            if (!it.moveToFirst()) return null
            Referrer(it.getString(0), it.getString(1), it.getLong(2), it.getLong(3))
        }

    /** Timestamps in seconds. */
    class Referrer(private val pid: String?, private val referrer: String?, private val clickMillis: Long, private val installMillis: Long) {
        fun getPid(): String? = pid
        fun getReferrer(): String? = referrer
        fun getReferrerClickTimestamp(): Long = clickMillis / 1000
        fun getInstallBeginTimestamp(): Long = installMillis / 1000
    }

    private companion object {
        val URI: Uri = Uri.parse("content://com.onestore.referrer/referrer")
    }
}
