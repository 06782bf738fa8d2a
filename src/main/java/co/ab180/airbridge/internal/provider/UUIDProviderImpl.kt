/*
 * Fetches Google and Huawei advertising IDs on the IO dispatcher once, until resetFetchPending
 * re-arms the fetch, and caches each valid result in a field. The mutex serializes fetches. The
 * atomic flag is cleared before the lookups run, so a failed fetch is not retried until a reset.
 * Both getters trigger the fetch and then copy from the cache. getDeviceUUID falls back to the
 * stored UUID.
 */
package co.ab180.airbridge.internal.provider

import android.content.Context
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import co.ab180.airbridge.internal.thirdparty.google.identifier.BaseAdvertisingIdClient
import co.ab180.airbridge.internal.thirdparty.huawei.identifier.HuaweiAdvertisingIdClient
import co.ab180.airbridge.internal.util.UuidUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

internal class UUIDProviderImpl(
    private val context: Context,
    private val preferences: TimestampStore,
) : UUIDProvider {
    /**
     * A later fetch only overwrites this with a valid ID and never clears it.
     */
    private var gaidInfo : AdIdInfo? = null
    private var oaidInfo : AdIdInfo? = null
    /**
     * Starts true, so the first getter call performs the fetch.
     */
    private val fetchPending = AtomicBoolean(true)
    /**
     * Makes concurrent callers wait for an in-progress fetch instead of reading half-filled
     * fields.
     */
    private val mutex = Mutex()

    private suspend fun appendAdIdInfo(): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            // The old value decides the path: true means this caller fetches, false means the
            // cached fields are used as they are.
            if(!fetchPending.getAndSet(false)){
                return@withContext
            }
            try {
                val adIdClient = BaseAdvertisingIdClient(context)
                val adInfo = adIdClient.getAdvertisingIdInfo()
                if (adInfo != null) {
                    // An ID that fails isValidUuid leaves gaidInfo at its previous value.
                    if(UuidUtils.isValidUuid(adInfo.adId)) {
                        gaidInfo = AdIdInfo(adInfo.adId, adInfo.limitAdTrackingEnabled)
                    }
                }
                // An exception in the Google lookup skips this lookup too, and the flag stays
                // false.
                HuaweiAdvertisingIdClient(context).getAdvertisingIdInfo()?.let {
                    if(UuidUtils.isValidUuid(it.id)) {
                        oaidInfo = AdIdInfo(it.id, it.limitAdTrackingEnabled)
                    }
                }
            } catch (t: Throwable) {
                Logger.e(t, "Something went wrong while fetching ADID")
            }
        }
    }

    override suspend fun getGAIDInfo(): AdIdInfo? {
        appendAdIdInfo()
        // Returns a new copy, so callers never hold the cached instance.
        val gaid = gaidInfo ?: return null
        val adId = gaid.adId ?: return null
        val isLimitAdTrackingEnabled = gaidInfo?.isLimitAdTrackingEnabled ?: return null
        return AdIdInfo(adId, isLimitAdTrackingEnabled)
    }

    override fun getStoredUuid() = preferences.getUuid()

    override suspend fun getDeviceUUID(): String {
        // A null result from getGAIDInfo also falls back to the stored UUID.
        return getGAIDInfo()?.let { info ->
            // A zeroed advertising ID is not usable, so the stored UUID is used instead
            if (info.adId == "00000000-0000-0000-0000-000000000000") {
                preferences.getUuid()
            } else {
                info.adId
            }
        } ?: preferences.getUuid()
    }

    override suspend fun getOAIDInfo(): AdIdInfo? {
        appendAdIdInfo()
        val oaid = oaidInfo ?: return null
        val adId = oaid.adId ?: return null
        val isLimitAdTrackingEnabled = oaidInfo?.isLimitAdTrackingEnabled ?: return null
        return AdIdInfo(adId, isLimitAdTrackingEnabled)
    }

    override fun resetFetchPending() {
        // Only re-arms the flag. The cached IDs stay until the next getter call fetches again.
        fetchPending.set(true)
    }
}
