// Stands in for the attribution SDK's tracker implementation (not served by any registry).
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.event.model.EventData
import co.ab180.airbridge.internal.event.model.EventDetail
import co.ab180.airbridge.internal.network.DeviceInfoFactory
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType
import co.ab180.airbridge.internal.provider.SessionInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.util.UUID
import co.ab180.airbridge.internal.event.model.Event as QueuedEvent

/**
 * The tracker API: turns the app's events into queued events with the device, session and user,
 * and starts the queue, attribution and error reporting. The first start tracks the install,
 * whose id is the attribution key; later starts track an open.
 */
internal class TrackerImpl(
    private val eventTracker: EventTracker,
    private val attribution: Attribution,
    private val reporter: Reporter,
) : Tracker {
    private val config: AirbridgeConfig by inject(AirbridgeConfig::class.java)
    private val store: TimestampStore by inject(TimestampStore::class.java)
    private val session: SessionInfo by inject(SessionInfo::class.java)
    private val uuidProvider: UUIDProvider by inject(UUIDProvider::class.java)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var enabled = true
    /** The attribution poll and the error report of the last start, ended by [stop]. */
    private var started = emptyList<Job>()

    override fun trackEvent(eventType: EventType, triggerType: TriggerType, event: Event) {
        track(eventType, triggerType, EventDetail(event.category, event.action, event.label, event.value, event.customAttributes))
    }

    override fun setToken(token: String) = store.setPushToken(token)

    override fun setCurrentUser(id: String?, email: String?, phone: String?, alias: Map<String, String>?, attrs: Map<String, Any>?) =
        store.setUser(mapOf("id" to id, "email" to email, "phone" to phone, "alias" to alias, "attributes" to attrs))

    /** Off stops sending and drops new events; on starts again. */
    override fun setTrackingEnabled(value: Boolean) {
        enabled = value
        if (value) eventTracker.start() else eventTracker.stop()
    }

    override fun setDeeplink(deeplink: String) {
        track(EventType.DEEPLINK_LAUNCH, TriggerType.USER, EventDetail(null, null, null, null, null, deeplink))
    }

    override fun start() {
        if (!enabled) return
        eventTracker.start()
        if (!store.isInstallTracked()) {
            val uuid = UUID.randomUUID().toString()
            store.setInstallTracked()
            store.setAttributionKey(uuid)
            store.setAttributionPending(true)
            track(EventType.INSTALL, TriggerType.SDK, null, uuid)
        } else {
            track(EventType.OPEN, TriggerType.SDK, null)
        }
        started = listOf(attribution.process(), reporter.report())
    }

    /** Ends what the tracker started: queued-event sends and backoffs, pending tracks, the attribution poll, the report. */
    override fun stop() {
        eventTracker.stop()
        scope.coroutineContext.cancelChildren()
        started.forEach { it.cancel() }
    }

    private fun track(type: EventType, trigger: TriggerType, detail: EventDetail?, uuid: String = UUID.randomUUID().toString()) {
        if (!enabled) return
        val createdAt = System.currentTimeMillis()
        scope.launch {
            val gaid = uuidProvider.getGAIDInfo()
            val oaid = uuidProvider.getOAIDInfo()
            val device = DeviceInfoFactory.create(
                session, uuidProvider.getDeviceUUID(), uuidProvider.getStoredUuid(), gaid?.adId, gaid?.isLimitAdTrackingEnabled,
                oaid?.adId, oaid?.isLimitAdTrackingEnabled, config.isLocationCollectionEnabled, store.getPushToken(),
            )
            val data = EventData(detail, session.sessionId, device, store.getUser(), store.getDeviceAlias(), trigger.name)
            eventTracker.trackEvent(type, QueuedEvent(uuid, createdAt, data))
        }
    }
}
