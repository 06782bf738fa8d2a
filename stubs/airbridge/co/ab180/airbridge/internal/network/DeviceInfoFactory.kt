// Stands in for the attribution SDK's device block builder (not served by any registry).
package co.ab180.airbridge.internal.network

import android.os.Build
import co.ab180.airbridge.internal.provider.SessionInfo
import java.util.Locale
import java.util.TimeZone

/** The device block of events and reports. */
class DeviceInfo(
    val deviceUUID: String,
    val storedUuid: String,
    val gaid: String?,
    val limitAdTracking: Boolean?,
    val oaid: String?,
    val limitOaidTracking: Boolean?,
    val osName: String,
    val osVersion: String?,
    val manufacturer: String?,
    val model: String?,
    val locale: String,
    val timezone: String,
    val appVersion: String?,
    val locationCollectionEnabled: Boolean,
    val pushToken: String?,
)

internal object DeviceInfoFactory {
    fun create(
        sessionInfo: SessionInfo,
        deviceUUID: String,
        storedUuid: String,
        gaid: String?,
        limitAdTracking: Boolean?,
        oaid: String?,
        limitOaidTracking: Boolean?,
        isLocationCollectionEnabled: Boolean,
        pushToken: String?,
    ) = DeviceInfo(
        deviceUUID, storedUuid, gaid, limitAdTracking, oaid, limitOaidTracking, "Android", Build.VERSION.RELEASE,
        Build.MANUFACTURER, Build.MODEL, Locale.getDefault().toLanguageTag(), TimeZone.getDefault().id,
        sessionInfo.appVersion, isLocationCollectionEnabled, pushToken,
    )
}
