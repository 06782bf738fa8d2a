/*
 * Reads the advertising identifier and limit-ad-tracking flag from a device service by binding to
 * it through the base client. The base class gets this class's intent, package and log tag;
 * getAdvertisingIdInfo starts binding, reads both values through a proxy on the returned binder,
 * and resumes a cancellable coroutine under a timeout.
 */
package co.ab180.airbridge.internal.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.internal.identifier.base.BaseAdvertisingIdClient
import co.ab180.airbridge.internal.util.resumeIfActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class HuaweiAdvertisingIdClient(context: Context) : BaseAdvertisingIdClient(context) {

    companion object {
        /**
         * Ten seconds, after which getAdvertisingIdInfo returns null.
         */
        private const val TIMEOUT_MS = 10000L

        private const val HMS_PACKAGE_NAME = "com.huawei.hwid"
        private const val SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }

    override fun createIntent(): Intent {
        return Intent(SERVICE_ACTION).apply {
            setPackage(HMS_PACKAGE_NAME)
        }
    }

    override fun getServicePackage(): String {
        return HMS_PACKAGE_NAME
    }

    override fun getLogTag(): String {
        return "Huawei/AdvertisingIdClient"
    }

    /**
     * True when the package manager finds the package, false on NameNotFoundException.
     */
    override fun isHmsInstalled(): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(HMS_PACKAGE_NAME, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // Yields null when the service cannot be bound or does not answer within the timeout.
    suspend fun getAdvertisingIdInfo(): Info? {
        var result: Info? = null
        // On timeout the block is cancelled and result keeps its initial null.
        withTimeoutOrNull(TIMEOUT_MS) {
            // When startBinding returns false, the coroutine resumes with null at once instead of
            // waiting out the timeout.
            result = suspendCancellableCoroutine { cont ->
                if (!startBinding { iBinder ->
                        IdentifierServiceProxy(iBinder).run {
                            cont.resumeIfActive(Info(getAdvertisingId(), isLimitAdTrackingEnabled()))
                        }
                    }) cont.resumeIfActive(null)
            }
        }

        return result
    }

    data class Info(
        val id: String?,
        val limitAdTrackingEnabled: Boolean,
    )
}
