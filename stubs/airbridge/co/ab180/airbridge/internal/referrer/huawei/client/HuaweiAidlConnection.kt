// Stands in for the attribution SDK's Huawei AppGallery referrer connection (not served by any registry).
package co.ab180.airbridge.internal.referrer.huawei.client

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import co.ab180.airbridge.internal.identifier.base.BaseAdvertisingIdClient
import co.ab180.airbridge.internal.util.resumeIfActive
import co.ab180.airbridge.internal.util.suspendCoroutineWithTimeout

/** Binds AppGallery's referrer service and asks it (code 1, with the package name) for a referrer bundle. */
internal class HuaweiAidlConnection(context: Context) : BaseAdvertisingIdClient(context) {
    override fun createIntent(): Intent = Intent("com.huawei.appmarket.referrer.GET_INSTALL_REFERRER").setPackage(getServicePackage())

    override fun getServicePackage(): String = "com.huawei.appmarket"

    override fun getLogTag(): String = "Huawei/ReferrerConnection"

    suspend fun connect(): Referrer? = suspendCoroutineWithTimeout(10_000L) { cont ->
        if (!startBinding { binder ->
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(context.packageName)
                    binder.transact(1, data, reply, 0)
                    reply.readException()
                    cont.resumeIfActive(reply.readBundle(javaClass.classLoader)?.let(::Referrer))
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }) cont.resumeIfActive(null)
    }

    /** Timestamps in milliseconds. */
    class Referrer(private val bundle: Bundle) {
        fun getInstallReferrer(): String? = bundle.getString("referrer")
        /**
         * Bundle.getLong gives 0 for a missing key, so an absent or zero timestamp comes back as
         * null.
         */
        fun getReferrerClickTimestamp(): Long? = bundle.getLong("click_timestamp").takeIf { it > 0 }
        fun getInstallBeginTimestamp(): Long? = bundle.getLong("install_timestamp").takeIf { it > 0 }
    }

    private companion object {
        const val DESCRIPTOR = "com.huawei.appmarket.referrer.IReferrerService"
    }
}
