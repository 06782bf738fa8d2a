// Stands in for the attribution SDK's internal logger (not served by any registry).
package co.ab180.airbridge.internal

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's log facade: writes to logcat and to every planted [BaseLogger] (such as the error reporter). */
object Logger {
    private const val TAG = "AirbridgeSDK"
    private val loggers = CopyOnWriteArrayList<BaseLogger>()

    /** A log sink; priority is android.util.Log's (6 = error). */
    abstract class BaseLogger {
        abstract fun log(priority: Int, tag: String, message: String, t: Throwable?)
    }

    fun plant(logger: BaseLogger) = loggers.add(logger)

    fun uprootAll() = loggers.clear()

    fun e(t: Throwable, message: String) = log(Log.ERROR, message, t)

    fun error(t: Throwable, message: String) = log(Log.ERROR, message, t)

    fun warning(message: String) = log(Log.WARN, message, null)

    fun warning(t: Throwable) = log(Log.WARN, t.message ?: t.toString(), t)

    fun warning(t: Throwable, message: String) = log(Log.WARN, message, t)

    fun debug(message: String?) = log(Log.DEBUG, message ?: "null", null)

    private fun log(priority: Int, message: String, t: Throwable?) {
        Log.println(priority, TAG, if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
        loggers.forEach { it.log(priority, TAG, message, t) }
    }
}
