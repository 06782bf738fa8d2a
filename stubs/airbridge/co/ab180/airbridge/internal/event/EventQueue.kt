// Stands in for the attribution SDK's event sender interface (not served by any registry).
package co.ab180.airbridge.internal.event

import co.ab180.airbridge.internal.event.model.Event

/** Sends one stored event; throws HttpException for a non-2xx answer, IOException when the server can't be reached. */
interface EventQueue {
    suspend fun transmit(type: Int, event: Event)
}
