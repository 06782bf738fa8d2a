// Stands in for the attribution SDK's entry point (init and the public getters; not served by any registry).
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.Attribution
import co.ab180.airbridge.internal.Deeplinker
import co.ab180.airbridge.internal.EventHandlerImpl
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.NetworkPolicy
import co.ab180.airbridge.internal.Reporter
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.airbridgeModule
import co.ab180.airbridge.internal.network.body.DeferredDeeplinkBody
import co.ab180.airbridge.internal.provider.ReferrerInfoImpl
import co.ab180.airbridge.internal.provider.SessionInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The SDK: [init] once from the Application, then the tracker, device info and deeplinks. */
object Airbridge {
    private lateinit var tracker: Tracker
    private lateinit var deviceInfo: AirbridgeDeviceInfo
    private lateinit var deeplinker: Deeplinker

    /** Starts the SDK with [config] (a new init replaces the old one) and its tracker. */
    @JvmStatic
    fun init(app: Application, config: AirbridgeConfig) {
        if (::tracker.isInitialized) tracker.stop()
        stopKoin()
        val koin = startKoin { modules(airbridgeModule(app, config)) }.koin
        val reporter = Reporter()
        Logger.uprootAll()
        Logger.plant(reporter)
        val attribution = Attribution(NetworkPolicy(config.attributionPollingIntervalMillis))
        deeplinker = Deeplinker()
        deviceInfo = AirbridgeDeviceInfoImpl(koin.get(), ReferrerInfoImpl(app), attribution, koin.get())
        tracker = TrackerImpl(EventHandlerImpl(), attribution, reporter)
        tracker.start()
    }

    @JvmStatic
    fun getTracker(): Tracker = tracker

    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo = deviceInfo

    /** Gives the deeplink an opening intent carries (a tracking link resolved by the server), once per intent. */
    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>): Job = deeplinker.parse(intent, callback)

    /** Counts a click on a tracking link that the app opens itself. */
    @JvmStatic
    fun click(trackingLink: String): Job = deeplinker.increaseTrackingLinkClickEvent(trackingLink)

    /** Gives the deeplink of the tracking link clicked on this device before the install, or null. */
    @JvmStatic
    fun handleDeferredDeeplink(callback: AirbridgeCallback<Uri?>): Job = GlobalScope.launch(Dispatchers.Main) {
        val koin = GlobalContext.get()
        val uuidProvider = koin.get<UUIDProvider>()
        val body = DeferredDeeplinkBody(uuidProvider.getDeviceUUID(), uuidProvider.getStoredUuid(), koin.get<SessionInfo>().sessionId)
        callback.onSuccess(deeplinker.getDeferredDeeplink(body)?.let(Uri::parse))
        callback.onComplete()
    }
}
