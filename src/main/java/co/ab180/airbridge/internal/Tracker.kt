/*
 * Defines the operations for recording events and setting user, token, deeplink and tracking
 * state, with start and stop around the tracking activity.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType

interface Tracker {
    /**
     * Events count as user-triggered unless the caller passes another trigger type.
     */
    fun trackEvent(eventType: EventType, triggerType: TriggerType = TriggerType.USER, event: Event)

    fun setToken(token: String)

    /**
     * Every user field defaults to null, so callers can pass only the fields they set.
     */
    fun setCurrentUser(
        id: String? = null,
        email: String? = null,
        phone: String? = null,
        alias: Map<String, String>? = null,
        attrs: Map<String, Any>? = null
    )

    fun setTrackingEnabled(value: Boolean)

    fun setDeeplink(deeplink: String)

    fun start()

    fun stop()
}
