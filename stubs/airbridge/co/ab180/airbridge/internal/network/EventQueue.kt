// Stands in for the attribution SDK's API client (not served by any registry).
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.event.model.Event
import co.ab180.airbridge.internal.network.body.DeferredDeeplinkBody
import co.ab180.airbridge.internal.network.body.EventPayload
import co.ab180.airbridge.internal.network.model.DeeplinkResponse
import co.ab180.airbridge.internal.network.model.LogLevel
import co.ab180.airbridge.internal.util.asHttpConnection
import co.ab180.airbridge.internal.util.executeGet
import co.ab180.airbridge.internal.util.executePost
import co.ab180.airbridge.internal.util.transform
import co.ab180.airbridge.internal.util.withDoOutput
import co.ab180.airbridge.internal.util.withHeader
import co.ab180.airbridge.internal.util.withTimeouts
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The SDK's client of its server (the config's endpoint): events, attribution, tracking links,
 * deferred deeplinks and error reports, all JSON over HttpURLConnection.
 */
internal class EventQueue(private val config: AirbridgeConfig) : co.ab180.airbridge.internal.event.EventQueue {
    private val gson = Gson()

    /** Blocking, on the queue's IO thread: no cancellation point between the answer and the queue's delete. */
    override suspend fun transmit(type: Int, event: Event) {
        post("/events/$type", gson.toJson(event), gzip = true)
    }

    suspend fun fetchAttribution(deviceUUID: String, attributionKey: String?, timeout: Int): Map<String, String>? =
        withContext(Dispatchers.IO) {
            val query = "device_uuid=${encode(deviceUUID)}" + (attributionKey?.let { "&attribution_key=${encode(it)}" } ?: "")
            open("/attribution?$query", timeout).executeGet().transform<Map<String, String>>()
        }

    suspend fun requestTrackingLink(link: String, deviceUUID: String?, sessionId: String, type: String, resolve: Boolean): DeeplinkResponse =
        withContext(Dispatchers.IO) {
            val body = mapOf("link" to link, "device_uuid" to deviceUUID, "session_id" to sessionId, "type" to type, "resolve" to resolve)
            post("/tracking-links", gson.toJson(body)).transform<DeeplinkResponse>() ?: DeeplinkResponse(null)
        }

    suspend fun fetchDeferredDeeplink(body: DeferredDeeplinkBody): DeeplinkResponse =
        withContext(Dispatchers.IO) {
            post("/deferred-deeplink", gson.toJson(body)).transform<DeeplinkResponse>() ?: DeeplinkResponse(null)
        }

    fun enqueue(level: LogLevel, payload: EventPayload) {
        post("/error-logs/${level.value}", gson.toJson(payload))
    }

    private fun post(path: String, body: String, gzip: Boolean = false) =
        open(path, 0).withDoOutput(true)
            .apply { if (gzip) withHeader("Content-Encoding", "gzip") }
            .executePost(body)

    /**
     * Both the connect and read timeouts take the caller's value when it is positive, else the 10
     * 000 ms default. post always passes 0, so only fetchAttribution can set its own timeout.
     */
    private fun open(path: String, timeout: Int): HttpURLConnection =
        URL("${config.endpoint.trimEnd('/')}/apps/${config.appName}$path").openConnection().asHttpConnection()
            .withTimeouts(if (timeout > 0) timeout else TIMEOUT_MS, if (timeout > 0) timeout else TIMEOUT_MS)
            .withHeader("Content-Type", "application/json; charset=utf-8")
            .withHeader("Authorization", "AIRBRIDGE-SDK-TOKEN ${config.appToken}")

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
