/*
 * Declares a lifecycle with start and stop plus a suspending call that records one typed event.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.internal.event.model.Event
import co.ab180.airbridge.internal.event.data.EventType

internal interface EventTracker {

    fun start()

    fun stop()

    suspend fun trackEvent(
        eventType: EventType,
        eventBody: Event
    )
}
