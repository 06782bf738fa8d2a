/*
 * Turns an incoming Intent into the deeplink Uri the app should open, resolving recognised links
 * through the injected EventQueue and reporting to an AirbridgeCallback on the main thread. An
 * intent is marked consumed on its first pass, so later calls for it yield nothing. URLs are
 * classed by scheme and host against fixed host substrings and a merged custom-domain list.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.net.Uri
import android.content.Intent
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.AirbridgeConfig
import com.elnetec.R
import co.ab180.airbridge.internal.extension.consume
import co.ab180.airbridge.internal.extension.consumed
import co.ab180.airbridge.internal.provider.SessionInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.network.EventQueue
import co.ab180.airbridge.internal.network.body.DeferredDeeplinkBody
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class Deeplinker {

    /**
     * Each dependency is resolved lazily from Koin on first use, so Koin must be started before
     * any member that touches them runs.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)
    private val airbridgeConfig: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val apiClient: EventQueue by KoinJavaComponent.inject(EventQueue::class.java)
    private val sessionStore: SessionInfo by KoinJavaComponent.inject(SessionInfo::class.java)
    private val uuidProvider: UUIDProvider by KoinJavaComponent.inject(UUIDProvider::class.java)

    /**
     * onComplete runs only when resolution succeeds, with or without a Uri; any throw, including
     * the no-path case below, reaches onFailure instead.
     */
    fun parse(intent: Intent, callback: AirbridgeCallback<Uri>) = GlobalScope.launch(Dispatchers.Main) {
        try {
            // No deeplink when the intent was already consumed or carries no data
            getActualDeeplink(intent)?.let { callback.onSuccess(it) }
            callback.onComplete()
        } catch (t: Throwable) {
            callback.onFailure(t)
        }
    }

    /**
     * Failures are discarded, so the returned Job is the caller's only signal; unlike
     * getActualDeeplink this passes the device UUID and false as the last flag.
     */
    fun increaseTrackingLinkClickEvent(link: String) = GlobalScope.launch(Dispatchers.IO) {
        try {
            apiClient.requestTrackingLink(link, uuidProvider.getDeviceUUID(), sessionStore.getSessionId(), "server_to_server_click", false)
        } catch (t: Throwable) {
        }
    }

    /**
     * Any error yields null, the same result as a response without a deeplink.
     */
    suspend fun getDeferredDeeplink(deferredDeeplinkData: DeferredDeeplinkBody): String? {
        return try {
            apiClient.fetchDeferredDeeplink(deferredDeeplinkData).getDeeplink()
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun getActualDeeplink(intent: Intent): Uri? {
        if (intent.consumed) {
            return null
        }
        // Marking before the null check means an intent without data is also spent, so a retry
        // with the same Intent returns null.
        intent.consume()

        val data = intent.dataString ?: return null

        // Recognised links are resolved server-side into the real deeplink; any other data string
        // is returned unchanged as a Uri.
        if (isAirbridgeLinkOrDeeplink(data)) {
            val click = apiClient.requestTrackingLink(
                data,
                null,
                sessionStore.getSessionId(),
                "server_to_server_click",
                true
            )

            // A missing or empty deeplink in the response is an error rather than a fallback to
            // the original link.
            return if (click.getDeeplink().isNullOrEmpty()) {
                throw Exception("'$data' link seems not having any path")
            } else {
                Uri.parse(click.getDeeplink())
            }
        }
        return Uri.parse(data)
    }

    private val allCustomDomains: List<String>
        get() {
            // LinkedHashSet drops duplicates while keeping config domains ahead of resource ones;
            // the list is rebuilt on every read.
            return LinkedHashSet<String>().apply {
                addAll(airbridgeConfig.customDomains)
                addAll(
                    context.resources.getStringArray(R.array.co_ab180_airbridge_custom_domains)
                )
            }.toList()
        }

    private fun isAirbridgeLinkOrDeeplink(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return isAirbridgeDomain(url) || isAppLink(url)
    }

    fun isAppLink(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val parsedUrl = Uri.parse(url)
        if (parsedUrl.scheme.isNullOrEmpty() || parsedUrl.host.isNullOrEmpty()) {
            return false
        }
        if (parsedUrl.scheme != SCHEME_HTTP && parsedUrl.scheme != SCHEME_HTTPS) {
            return false
        }
        // Substring match, so any host containing deeplink.page counts.
        if (parsedUrl.host.toString().contains(AIRBRIDGE_DEEPLINK_PAGE)) {
            return true
        }
        allCustomDomains.forEach { domain ->
            if (Uri.parse(domain).host == parsedUrl.host || parsedUrl.host == domain) {
                return true
            }
        }
        return false
    }

    fun isAirbridgeDomain(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val parsedUrl = Uri.parse(url)
        if (parsedUrl.scheme.isNullOrEmpty() || parsedUrl.host.isNullOrEmpty()) {
            return false
        }
        if (parsedUrl.scheme != SCHEME_HTTP && parsedUrl.scheme != SCHEME_HTTPS) {
            return false
        }
        // Substring check, so a host such as abc.airbridge.io passes.
        return parsedUrl.host.toString().contains(AIRBRIDGE_IO)
    }

    /**
     * True for Airbridge links and app links, or when the parsed URL has an "airbridge" or "airbridge_referrer" query parameter
     */
    fun hasAirbridgeParameter(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (isAirbridgeDomain(url) || isAppLink(url)) {
            return true
        }

        val parsedUrl = Uri.parse(url)
        val queryNames = parsedUrl.queryParameterNames
        // Only parameter names are checked, so "?airbridge=" with an empty value still returns
        // true.
        return queryNames.contains(QUERY_AIRBRIDGE) or queryNames.contains(QUERY_AIRBRIDGE_REFERRER)
    }

    companion object {
        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"
        private const val AIRBRIDGE_IO = "airbridge.io"
        private const val AIRBRIDGE_DEEPLINK_PAGE = "deeplink.page"
        private const val QUERY_AIRBRIDGE = "airbridge"
        private const val QUERY_AIRBRIDGE_REFERRER = "airbridge_referrer"
    }
}
