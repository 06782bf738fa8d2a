// Stands in for the attribution SDK's Google Play referrer client, on the Install Referrer library (SDK part not served by any registry).
package co.ab180.airbridge.internal.referrer.google.client

import android.content.Context
import co.ab180.airbridge.internal.util.resumeIfActive
import co.ab180.airbridge.internal.util.suspendCoroutineWithTimeout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

/** The Play Store's install referrer, or null when the store can't give it within 10 s. */
internal class GoogleReferrerClient(private val context: Context) {
    suspend fun connect(): ReferrerDetails? {
        val client = InstallReferrerClient.newBuilder(context).build()
        return try {
            suspendCoroutineWithTimeout(10_000L) { cont ->
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        cont.resumeIfActive(
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) client.installReferrer else null
                        )
                    }

                    override fun onInstallReferrerServiceDisconnected() = cont.resumeIfActive(null)
                })
            }
        } finally {
            client.endConnection()
        }
    }
}
