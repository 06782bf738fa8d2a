/*
 * Runs the SDK once end to end under Robolectric. It starts the test server, inits the SDK with a
 * one-second polling interval and an attribution listener, clicks a tracking link, resolves that
 * link as an opening intent and tracks a purchase. It then waits for both the attribution and an
 * app-defined event, prints them, and stops the tracker and then the server.
 */
package co.ab180.airbridge

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The attribution SDK as an app calls it, against its stand-in server on this machine; prints what came back.
 * Run with: mvn -q test -Dtest=AirbridgeExample -Dsurefire.failIfNoSpecifiedTests=false (README; not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
class AirbridgeExample {
    @Test
    fun run() {
        val endpoint = AirbridgeServer.start()
        // Written by the SDK's listener and read by the wait below.
        var attribution: Map<String, String>? = null
        Airbridge.init(RuntimeEnvironment.getApplication(), AirbridgeConfig.Builder("elnetec", "example-token")
            .setEndpoint(endpoint)
            .setAttributionPollingInterval(1000)
            .setOnAttributionResultReceiveListener { attribution = it }
            .build())

        val trackingLink = "https://elnetec.airbridge.io/spring?utm_medium=mail"
        Airbridge.click(trackingLink)
        Airbridge.getDeeplink(Intent(Intent.ACTION_VIEW, Uri.parse(trackingLink)), object : AirbridgeCallback<Uri> {
            override fun onSuccess(result: Uri) = println("Tracking link opens: $result")
            override fun onFailure(throwable: Throwable) = println("Tracking link failed: $throwable")
            override fun onComplete() = Unit
        })
        Airbridge.getTracker().trackEvent(EventType.UNDEFINED, event = Event("purchase", "buy", "audiobook-101", 9.99))

        // Both results arrive asynchronously, so the printout waits for the attribution and for at
        // least one type-0 event.
        waitUntil { attribution != null && AirbridgeServer.events.any { it.first == 0 } }
        println("Attribution: $attribution")
        // Events without a detail name, such as the SDK's own, print as their type number.
        println("Events the server received: " + AirbridgeServer.events.map { (type, body) -> body.name() ?: "type $type" })
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }
}
