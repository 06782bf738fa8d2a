package co.ab180.airbridge.internal

import co.ab180.airbridge.internal.network.body.Event2
import co.ab180.airbridge.internal.network.type.EventType

/**
 * Startable and stoppable event sink; trackEvent suspends, so call it from a coroutine.
 */
internal interface EventTracker {

    fun start()

    fun stop()

    suspend fun trackEvent(
        eventType: EventType,
        eventBody: Event2
    )
}
