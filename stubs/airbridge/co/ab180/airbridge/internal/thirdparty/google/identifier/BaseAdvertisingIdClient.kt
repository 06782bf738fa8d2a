// Stands in for the attribution SDK's Google advertising-id client (not served by any registry).
package co.ab180.airbridge.internal.thirdparty.google.identifier

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import co.ab180.airbridge.internal.util.resumeIfActive
import co.ab180.airbridge.internal.util.suspendCoroutineWithTimeout

/** Reads the GAID from Google Play services' advertising-id service. */
internal class BaseAdvertisingIdClient(context: Context) :
    co.ab180.airbridge.internal.identifier.base.BaseAdvertisingIdClient(context) {

    override fun createIntent(): Intent =
        Intent("com.google.android.gms.ads.identifier.service.START").setPackage(getServicePackage())

    override fun getServicePackage(): String = "com.google.android.gms"

    override fun getLogTag(): String = "Google/AdvertisingIdClient"

    /** Null when the service is missing or does not answer in 10 s. */
    suspend fun getAdvertisingIdInfo(): Info? = suspendCoroutineWithTimeout(10_000L) { cont ->
        if (!startBinding { binder -> cont.resumeIfActive(Info(call(binder, 1) { readString() }, call(binder, 2) { readInt() != 0 })) }) {
            cont.resumeIfActive(null)
        }
    }

    private fun <T> call(binder: IBinder, code: Int, read: Parcel.() -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            if (code == 2) data.writeInt(1)
            binder.transact(code, data, reply, 0)
            reply.readException()
            return reply.read()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    data class Info(val adId: String?, val limitAdTrackingEnabled: Boolean)

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    }
}
