/*
 * Exposes device identifiers, install-referrer details, attribution data and device aliases by
 * delegating to four injected collaborators, with no state of its own. Each suspend getter reads
 * from its source and maps the result into a public type. Each callback overload starts a
 * coroutine that calls the matching suspend getter, then calls onSuccess and onComplete in that
 * order. The alias methods write straight through to the timestamp store and start no coroutine.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Attribution
import co.ab180.airbridge.internal.provider.ReferrerInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AirbridgeDeviceInfoImpl(
    private val uuidProvider: UUIDProvider,
    private val referrerInfo: ReferrerInfo,
    private val attribution: Attribution,
    private val preferences: TimestampStore,
) : AirbridgeDeviceInfo {
    /**
     * When no attribution data is available, the result is an empty map rather than null, so
     * callers never have to check for null here.
     */
    override suspend fun getAttributionResult(): Map<String, String?> =
        attribution.getAttributionData() ?: emptyMap()

    /**
     * Null from the referrer source passes through as null. Otherwise the fields are copied
     * into the public ReferrerDetails.
     */
    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getGalaxyStoreInstallReferrer()
            ?.let { details ->
                ReferrerDetails(
                    referrer = details.referrer,
                    referrerClickTimestampSeconds = details.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = details.installBeginTimestampSeconds,
                )
            }

    /**
     * The declared type is nullable, but this never returns null: a missing GAID info still yields
     * an AdvertisingIdInfo. For example, null from getGAIDInfo gives an advertisingId of "" and
     * isLimitAdTrackingEnabled false.
     */
    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo? =
        uuidProvider.getGAIDInfo()
            .let { adInfo ->
                AdvertisingIdInfo(
                    advertisingId = adInfo?.adId ?: "",
                    isLimitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled ?: false,
                )
            }

    /**
     * This is the same null pass-through mapping as the Galaxy Store getter, fed by the Google
     * referrer source.
     */
    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getGoogleInstallReferrer()
            ?.let { details ->
                ReferrerDetails(
                    referrer = details.referrer,
                    referrerClickTimestampSeconds = details.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = details.installBeginTimestampSeconds,
                )
            }

    /**
     * This follows the Google advertising-id rule, fed by the OAID source, so a null from
     * getOAIDInfo also becomes an empty id with limit tracking false.
     */
    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo? =
        uuidProvider.getOAIDInfo()
            .let { adInfo ->
                AdvertisingIdInfo(
                    advertisingId = adInfo?.adId ?: "",
                    isLimitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled ?: false,
                )
            }

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getHuaweiInstallReferrer()
            ?.let { details ->
                ReferrerDetails(
                    referrer = details.referrer,
                    referrerClickTimestampSeconds = details.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = details.installBeginTimestampSeconds,
                )
            }

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? =
        referrerInfo.getOneStoreInstallReferrer()
            ?.let { details ->
                ReferrerDetails(
                    referrer = details.referrer,
                    referrerClickTimestampSeconds = details.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = details.installBeginTimestampSeconds,
                )
            }

    /**
     * Returns whatever the UUID provider gives, with no mapping or fallback.
     */
    override suspend fun getUUID(): String = uuidProvider.getDeviceUUID()

    /**
     * The alias methods run synchronously on the caller's thread, unlike the callback getters.
     */
    override fun removeDeviceAlias(key: String) {
        preferences.removeDeviceAlias(key)
    }

    override fun setDeviceAlias(key: String, value: String) {
        preferences.setDeviceAlias(key, value)
    }

    override fun clearDeviceAlias() {
        preferences.clearDeviceAlias()
    }

    /**
     * launch returns at once, so this call does not block; the result arrives later through the
     * callback.
     */
    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String?>>) {
        // GlobalScope ties the coroutine to no lifecycle. Dispatchers.Main makes both callback
        // calls run on the main thread, while the getter suspends inside its own collaborator
        // calls.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getAttributionResult())
            // onComplete is called only after onSuccess has returned.
            callback.onComplete()
        }
    }

    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGalaxyStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * onSuccess always receives a non-null value here, because of the mapping in the suspend
     * getter.
     */
    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * This works like the Google variant, so callers also get a non-null AdvertisingIdInfo when no
     * OAID is available.
     */
    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * onSuccess may receive null here when the One Store referrer source has nothing.
     */
    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getOneStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * The UUID reaches the callback unchanged, on the main thread.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getUUID())
            callback.onComplete()
        }
    }

}
