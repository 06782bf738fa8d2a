/*
 * Exercises the tracker as an app would. The user, push token and deeplink set on it must end up
 * in the events the server receives, and events tracked while tracking is disabled must not be
 * sent. It also checks that the SDK's requests are gzipped, carry the app token, and expose the
 * body of a failed response.
 */
package co.ab180.airbridge

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.util.HttpException
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracker API as an app calls it; what its HTTP helpers put on the wire and read back. */
@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    @Test
    fun trackerSendsEventsWithUserTokenAndDeeplink() {
        startSdk()
        val tracker = Airbridge.getTracker()
        tracker.setCurrentUser(id = "u1", email = "ann@example.org")
        tracker.setToken("push-1")
        tracker.trackEvent(EventType.UNDEFINED, event = Event("purchase", "buy", "audiobook-101", 9.99))
        waitUntil { customEvents().size == 1 }
        tracker.setDeeplink("elnetec://audiobook/101")
        tracker.setTrackingEnabled(false)
        // Tracked while tracking is disabled, so this event must not appear among the received
        // events.
        tracker.trackEvent(EventType.UNDEFINED, event = Event("ignored"))
        tracker.setTrackingEnabled(true)
        tracker.trackEvent(EventType.UNDEFINED, event = Event("after"))
        // Type 3 is the event that carries the deeplink set above, so the wait needs it as well as
        // both custom events.
        waitUntil { customEvents().size == 2 && AirbridgeServer.events.any { it.first == 3 } }

        assertEquals(listOf("purchase", "after"), customEvents().map { it.name() })
        val purchase = customEvents().first().getAsJsonObject("data")
        assertEquals("u1", purchase.getAsJsonObject("user")["id"].asString)
        assertEquals("push-1", purchase.getAsJsonObject("device")["pushToken"].asString)
        // The value must come back as exactly 9.99, with zero tolerance.
        assertEquals(9.99, purchase.getAsJsonObject("detail")["value"].asDouble, 0.0)
        val launch = AirbridgeServer.events.first { it.first == 3 }.second.getAsJsonObject("data")
        assertEquals("elnetec://audiobook/101", launch.getAsJsonObject("detail")["deeplink"].asString)
        // Filtering to the 1s and comparing with a one-item list checks that exactly one type-1
        // event arrived.
        assertEquals(listOf(1), AirbridgeServer.events.map { it.first }.filter { it == 1 })
    }

    @Test
    fun requestsAreGzippedAndErrorBodiesRead() {
        startSdk()
        // Any first event is enough for the server to record the request headers.
        waitUntil { AirbridgeServer.events.isNotEmpty() }
        assertEquals("gzip", AirbridgeServer.eventHeaders!!.getFirst("Content-Encoding"))
        assertEquals("AIRBRIDGE-SDK-TOKEN test-token", AirbridgeServer.eventHeaders!!.getFirst("Authorization"))
        val failure = await<android.net.Uri> { Airbridge.getDeeplink(android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://elnetec.airbridge.io/none")), it) }.failure as HttpException
        // The exception carries the raw body text of the error response.
        assertEquals("{\"error\":\"unknown tracking link\"}", failure.body)
    }
}
