// Stands in for the attribution SDK's base of its advertising-id clients (not served by any registry).
package co.ab180.airbridge.internal.identifier.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import co.ab180.airbridge.internal.Logger

/** Binds the id service of [getServicePackage] and hands its binder over once, then unbinds. */
internal abstract class BaseAdvertisingIdClient(protected val context: Context) {
    abstract fun createIntent(): Intent

    abstract fun getServicePackage(): String

    abstract fun getLogTag(): String

    /** Whether the service's package is there at all; the Huawei client checks HMS. */
    open fun isHmsInstalled(): Boolean = true

    /** False when the service is missing or can't be bound, so no answer will come. */
    fun startBinding(onConnected: (IBinder) -> Unit): Boolean {
        val intent = createIntent()
        if (!isHmsInstalled() || context.packageManager.resolveService(intent, 0) == null) {
            return false
        }
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                try {
                    service?.let(onConnected)
                } catch (t: Throwable) {
                    Logger.warning(t, "${getLogTag()}: ${t.message}")
                } finally {
                    context.unbindService(this)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        return try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
    }
}
