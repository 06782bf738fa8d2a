/*
 * Fetches the device's attribution result once, caches it and hands it to a configured listener.
 * process starts a background coroutine that polls when a pending flag is set, stops when a
 * fetched flag is set, and otherwise makes one fetch. Each fetch goes through getAttributionData,
 * which serves the cached map once fetched and turns exceptions into null. setAttributionData
 * stores the map, notifies the listener, and only then sets the fetched flag.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.network.EventQueue
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The polling interval is both the per-request timeout and the loop period, and it is compared
 * against elapsed milliseconds.
 */
internal class Attribution(
    private val networkPolicy: NetworkPolicy = NetworkPolicy(60000)
) {

    private val airbridgeConfig: AirbridgeConfig by inject(AirbridgeConfig::class.java)
    private val attributionService: EventQueue by inject(EventQueue::class.java)
    private val preferenceStorage: TimestampStore by inject(TimestampStore::class.java)
    private val uuidProvider: UUIDProvider by inject(UUIDProvider::class.java)

    fun process(): Job =
        GlobalScope.launch(Dispatchers.Default) {
            // The pending check runs before the fetched check, so a pending state always polls, up
            // to five attempts.
            if (preferenceStorage.isAttributionPending()) {
                pollAttributionData(5)
                return@launch
            }

            if (preferenceStorage.isAttributionFetched()) {
                return@launch
            }

            getAttributionData()?.let {
                setAttributionData(it)
            }
        }

    // Retries up to `count` times, waiting out the rest of the polling interval between attempts.
    private suspend fun pollAttributionData(count: Int) = withContext(Dispatchers.Default) {
        var attempt = 0
        while (attempt < count) {
            val startTimeInMs = System.currentTimeMillis()
            val attribution: Map<String, String>? =
                getAttributionData(networkPolicy.pollingInterval)
            // An empty map counts as a miss here and is retried, whereas process stores any
            // non-null map, even an empty one.
            if (attribution != null && attribution.isNotEmpty()) {
                setAttributionData(attribution)
                return@withContext
            }
            attempt++
            val elapsedTimeInMs = System.currentTimeMillis() - startTimeInMs
            // With a 60000 interval and a 15000 ms attempt, the loop sleeps 45000; an attempt past
            // the interval retries at once.
            if (elapsedTimeInMs < networkPolicy.pollingInterval) {
                delay(networkPolicy.pollingInterval - elapsedTimeInMs)
            }
        }
    }

    internal suspend fun getAttributionData(timeout: Int = 0): Map<String, String>? =
        withContext(Dispatchers.Default) {
            if (preferenceStorage.isAttributionFetched())
                return@withContext preferenceStorage.getCachedAttributionData()
            try {
                attributionService.fetchAttribution(
                    uuidProvider.getDeviceUUID(),
                    preferenceStorage.getAttributionKey(),
                    timeout
                )
            } catch (e: Exception) {
                // Any exception becomes null, so callers see a failed request the same as no
                // result.
                null
            }
        }

    private suspend fun setAttributionData(attributionData: Map<String, String>) =
        withContext(Dispatchers.Default) {
            preferenceStorage.saveAttributionData(attributionData)
            airbridgeConfig.onAttributionResultReceiveListener?.onAttributionResultReceived(
                attributionData
            )
            // The flag is set last, so if saving or the listener throws, it stays unset and a
            // later process call fetches again.
            preferenceStorage.setAttributionFetched(true)
        }
}
