/*
 * Resolves deeplinks through getDeeplink and handleDeferredDeeplink against the test server.
 * Tracking-link and custom-domain intents are translated by the server, and other links come back
 * unchanged. An intent that was already handled gives nothing the second time, and an unknown link
 * fails with the server's 404. The deferred deeplink appears only after the server has counted a
 * click.
 */
package co.ab180.airbridge

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.util.HttpException
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deeplinks from opening intents (tracking links resolved by the server), clicks and the deferred deeplink. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {
    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    private fun open(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun intentsGiveTheirDeeplinkOnce() {
        // Registering the custom domain makes links on it resolve like tracking links.
        startSdk { setCustomDomains(listOf("go.elnetec.com")) }
        val intent = open("https://elnetec.deeplink.page/kids?ref=ad")
        assertEquals(Uri.parse("elnetec://catalog/kids"), await { Airbridge.getDeeplink(intent, it) }.value)
        val again = await { Airbridge.getDeeplink(intent, it) }
        // The second call on the same intent completes with no success at all, so an intent is
        // never resolved twice.
        assertEquals(0, again.successes)
        assertEquals(Uri.parse("elnetec://gift"), await { Airbridge.getDeeplink(open("https://go.elnetec.com/gift"), it) }.value)
        assertEquals(Uri.parse("elnetec://audiobook/7"), await { Airbridge.getDeeplink(open("elnetec://audiobook/7"), it) }.value)
        assertEquals(Uri.parse("https://example.org/a"), await { Airbridge.getDeeplink(open("https://example.org/a"), it) }.value)

        val unknown = await { Airbridge.getDeeplink(open("https://elnetec.airbridge.io/none"), it) }
        assertEquals(404, (unknown.failure as HttpException).getStatusCode())
        // A failure ends the callback without onComplete, which is why await also stops on a
        // failure.
        assertFalse(unknown.completed)
    }

    @Test
    fun clickGivesTheDeferredDeeplink() {
        startSdk()
        // Before any click, the deferred deeplink is null.
        assertNull(await(Airbridge::handleDeferredDeeplink).value)
        Airbridge.click("https://elnetec.airbridge.io/spring")
        waitUntil { AirbridgeServer.links.getValue("https://elnetec.airbridge.io/spring").clicks == 1 }
        assertEquals(Uri.parse("elnetec://audiobook/101"), await(Airbridge::handleDeferredDeeplink).value)
    }
}
