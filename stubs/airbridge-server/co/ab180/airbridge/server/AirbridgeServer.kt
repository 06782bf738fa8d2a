// Stands in for the attribution SDK's server (not served by any registry); a test source root, on 127.0.0.1.
package co.ab180.airbridge.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream

/**
 * Stand-in for the attribution SDK's server, on 127.0.0.1 (a free port; the SDK's endpoint setting
 * points at it). Under /apps/{app}/ it takes events (gzip JSON), resolves and counts tracking-link
 * clicks, remembers each device's last click for its deferred deeplink and its attribution, answers
 * an install's attribution once the install event has arrived (pending `{}` before), and keeps error
 * reports. Tests read what it received and can make it hold attribution or fail the next event posts.
 */
object AirbridgeServer {
    /** A tracking link: where it leads and what it attributes. */
    class Link(val deeplink: String, val channel: String, val campaign: String) {
        @Volatile var clicks = 0
    }

    private val gson = Gson()
    private var server: HttpServer? = null
    val links = mapOf(
        "https://elnetec.airbridge.io/spring" to Link("elnetec://audiobook/101", "newsletter", "spring"),
        "https://elnetec.deeplink.page/kids" to Link("elnetec://catalog/kids", "instagram", "kids"),
        "https://go.elnetec.com/gift" to Link("elnetec://gift", "partner", "gift"),
    )
    /** Received events: type code and body. */
    val events = mutableListOf<Pair<Int, JsonObject>>()
    /** Received error reports: level and report. */
    val reports = mutableListOf<Pair<String, JsonObject>>()
    /** Headers of the last event post. */
    @Volatile var eventHeaders: Headers? = null
    private val lastClick = mutableMapOf<String, Link>()
    private val installs = mutableSetOf<String>()
    private val failures = ArrayDeque<Int>()
    @Volatile var holdAttribution = false
    @Volatile var attributionRequests = 0

    /** Starts afresh and returns the base URL. */
    @Synchronized
    fun start(): String {
        stop()
        events.clear(); reports.clear(); lastClick.clear(); installs.clear(); failures.clear()
        links.values.forEach { it.clicks = 0 }
        holdAttribution = false; attributionRequests = 0; eventHeaders = null
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/apps/") { exchange -> synchronized(this) { handle(exchange) } }
        http.executor = Executors.newFixedThreadPool(2) { Thread(it, "airbridge-server").apply { isDaemon = true } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The next event posts are answered with these statuses, one each. */
    @Synchronized
    fun failNextEvents(vararg statuses: Int) = failures.addAll(statuses.toList())

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.split('/').drop(3)
        val query = exchange.requestURI.rawQuery?.split('&')?.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } ?: emptyMap()
        val raw = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
            .readBytes().decodeToString()
        val body = if (raw.isBlank()) JsonObject() else JsonParser.parseString(raw).asJsonObject
        val (status, answer) = when (path.firstOrNull()) {
            "events" -> event(path[1].toInt(), body).also { eventHeaders = exchange.requestHeaders }
            "attribution" -> attribution(query["device_uuid"], query["attribution_key"])
            "tracking-links" -> click(body)
            "deferred-deeplink" -> 200 to mapOf("deeplink" to lastClick[body["deviceUUID"]?.asString]?.deeplink)
            "error-logs" -> 200.also { body["reports"].asJsonArray.forEach { reports += path[1] to it.asJsonObject } } to emptyMap<String, String>()
            else -> 404 to mapOf("error" to "not found")
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun event(type: Int, body: JsonObject): Pair<Int, Any> {
        failures.removeFirstOrNull()?.let { return it to mapOf("error" to "refused with $it") }
        events += type to body
        if (type == INSTALL) installs += body["uuid"].asString
        return 200 to emptyMap<String, String>()
    }

    private fun attribution(device: String?, key: String?): Pair<Int, Any> {
        attributionRequests++
        if (holdAttribution || key !in installs) return 200 to emptyMap<String, String>()
        val link = lastClick[device] ?: return 200 to mapOf("attributedChannel" to "unattributed")
        return 200 to mapOf("attributedChannel" to link.channel, "attributedCampaign" to link.campaign)
    }

    private fun click(body: JsonObject): Pair<Int, Any> {
        val link = links[body["link"].asString.substringBefore('?')] ?: return 404 to mapOf("error" to "unknown tracking link")
        link.clicks++
        body["device_uuid"]?.takeIf { !it.isJsonNull }?.let { lastClick[it.asString] = link }
        return 200 to mapOf("deeplink" to link.deeplink)
    }

    private const val INSTALL = 1
}
