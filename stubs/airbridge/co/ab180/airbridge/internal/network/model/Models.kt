// Stands in for the attribution SDK's network model classes (not served by any registry).
package co.ab180.airbridge.internal.network.model

import android.util.Log
import co.ab180.airbridge.internal.network.DeviceInfo

/** The event kinds of the tracker API: the same as the queue's. */
typealias EventType = co.ab180.airbridge.internal.event.data.EventType

/** Who made an event happen. */
enum class TriggerType { USER, SDK }

/** The app part of an error report. */
internal class AppInfo(val appToken: String, val sessionId: String, val appVersion: String?)

/** The error part of an error report. */
internal class ErrorInfo(val logLevel: String, val description: String, val stacktrace: String?)

/** Report level from an android.util.Log priority. */
internal enum class LogLevel(val value: String) {
    DEBUG("debug"), INFO("info"), WARNING("warning"), ERROR("error"), FATAL("fatal");

    companion object {
        fun fromPriority(priority: Int): LogLevel = when {
            priority >= Log.ASSERT -> FATAL
            priority == Log.ERROR -> ERROR
            priority == Log.WARN -> WARNING
            priority == Log.INFO -> INFO
            else -> DEBUG
        }
    }
}

/** One error report as stored and sent. */
internal class ReportMessage(
    val uuid: String,
    val sdkVersion: String,
    val platform: String,
    val errorInfo: ErrorInfo,
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val timestamp: Long,
)

/** The server's answer to a tracking-link or deferred-deeplink request. */
internal class DeeplinkResponse(private val deeplink: String?) {
    fun getDeeplink(): String? = deeplink
}
