// Stands in for the attribution SDK's binder proxy of Huawei's open device id service (not served by any registry).
package co.ab180.airbridge.internal.thirdparty.huawei.identifier

import android.os.IBinder
import android.os.Parcel

/** Asks the OAID service for the id (code 1) and its tracking limit (code 2). */
internal class IdentifierServiceProxy(private val binder: IBinder) {
    fun getAdvertisingId(): String? = call(1) { readString() }

    fun isLimitAdTrackingEnabled(): Boolean = call(2) { readInt() != 0 }

    private fun <T> call(code: Int, read: Parcel.() -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(code, data, reply, 0)
            reply.readException()
            return reply.read()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"
    }
}
