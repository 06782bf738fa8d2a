/*
 * Drives the SDK's event queue with a set transmit interval or buffer limit and with failures
 * programmed into the server. It then checks which app-defined events arrived and in what order.
 */
package co.ab180.airbridge

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events are stored, then sent oldest first at the set interval; a 4xx drops one, a 5xx backs off and retries. */
@RunWith(RobolectricTestRunner::class)
class EventQueueTest {
    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    private fun track(vararg names: String) = names.forEach {
        Airbridge.getTracker().trackEvent(EventType.UNDEFINED, event = Event(it))
        Thread.sleep(30)
    }

    @Test
    fun eventsAreSentInOrderAtTheInterval() {
        startSdk { setEventTransmitInterval(300) }
        track("first", "second", "third")
        waitUntil { customEvents().size == 3 }
        assertEquals(listOf("first", "second", "third"), customEvents().map { it.name() })
        val sent = customEvents().map { it["sentAt"].asLong }
        // Each pair of consecutive send times must be at least the 300 ms interval apart.
        assertTrue(sent.zipWithNext().all { (a, b) -> b - a >= 300 })
    }

    @Test
    fun serverErrorRetriesClientErrorDropsAndFullBufferIgnores() {
        // The 503 failures are set before init, so the SDK's first sends already fail and back off
        // while the buffer of three fills.
        startSdk({ AirbridgeServer.failNextEvents(503) }) { setEventMaximumBufferCount(3) }
        track("kept", "also kept", "ignored")
        waitUntil { customEvents().size == 2 }
        AirbridgeServer.failNextEvents(400)
        track("refused")
        Thread.sleep(200)
        track("after")
        waitUntil { customEvents().size == 3 }
        // ignored went unkept because the buffer was full, refused was dropped on its 400, and
        // after went through.
        assertEquals(listOf("kept", "also kept", "after"), customEvents().map { it.name() })
        // Exactly one type-1 event arrives, despite the retries the 503s caused.
        assertEquals(1, AirbridgeServer.events.count { it.first == 1 })
    }
}
