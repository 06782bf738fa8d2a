/*
 * Checks attribution polling against the test server. The server withholds attribution from before
 * the SDK starts, and the hold is released once the server has counted the click and two polls.
 * After that, the listener must get exactly one result, the SDK must mark it fetched in its
 * preferences, and a later read must be answered without another request.
 */
package co.ab180.airbridge

import android.content.Context
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** After the install, the attribution is polled while the server has none, then stored and told once. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    @Test
    fun pendingAttributionIsPolledThenCached() {
        val received = CopyOnWriteArrayList<Map<String, String>>()
        // Setting the hold in beforeInit puts it in place after the server starts and before the
        // SDK's first poll can reach the server.
        startSdk({ AirbridgeServer.holdAttribution = true }) {
            // Five polls a second apart leave time to release the hold after the second one, even on a slow machine.
            setAttributionPollingInterval(1000)
            setOnAttributionResultReceiveListener { received += it }
        }
        Airbridge.click("https://elnetec.airbridge.io/spring?utm_medium=mail")
        waitUntil { AirbridgeServer.links.getValue("https://elnetec.airbridge.io/spring").clicks == 1 && AirbridgeServer.attributionRequests >= 2 }
        AirbridgeServer.holdAttribution = false

        waitUntil { received.isNotEmpty() }
        // The listener is told before the SDK marks the result as fetched; later reads come from its store.
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("co.ab180.airbridge", Context.MODE_PRIVATE)
        waitUntil { store.getBoolean("attribution_fetched", false) }
        val expected = mapOf("attributedChannel" to "newsletter", "attributedCampaign" to "spring")
        // A one-item list shows the listener fired once, despite the repeated polls.
        assertEquals(listOf(expected), received)
        val requests = AirbridgeServer.attributionRequests
        assertEquals(expected, await(Airbridge.getDeviceInfo()::getAttributionResult).value)
        // An unchanged request count shows that getAttributionResult answered from the SDK's
        // store, not from the server.
        assertEquals(requests, AirbridgeServer.attributionRequests)
    }
}
