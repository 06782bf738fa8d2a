// Stands in for the attribution SDK's Galaxy Store referrer client (not served by any registry).
package co.ab180.airbridge.internal.referrer

import android.content.Context
import android.net.Uri

/** Asks the Galaxy Store's referrer provider for this package's install referrer bundle. */
internal class GalaxyStoreClient(private val context: Context) {
    fun connect(): InstallReferrerBundle? =
        context.contentResolver.call(URI, "getInstallReferrer", context.packageName, null)?.let(::InstallReferrerBundle)

    private companion object {
        val URI: Uri = Uri.parse("content://com.sec.android.app.samsungapps.referrer")
    }
}
