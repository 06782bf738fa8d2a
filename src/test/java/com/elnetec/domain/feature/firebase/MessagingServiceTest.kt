/*
 * These tests call MessagingService's onMessageReceived and onNewToken directly, with
 * RemoteMessage objects built from Bundles. A local ApiServer on port 8917 runs around every test.
 * Signed in, a message with a title and body posts exactly one notification whose tap opens
 * MainActivity on the message's deeplink, and it refreshes the inbox page. A message carrying only
 * a deeplink starts the activity without a notification. Signed out, nothing is shown or started,
 * but a new token is still written to the app preferences.
 */
package com.elnetec.domain.feature.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.signIn
import com.elnetec.waitFor
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and the push token as Firebase hands them to the app's service. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Cast so the test can reach the inbox interactor that the push refreshes.
     */
    private val component = app.E0() as AppComponent
    /**
     * The shadow records every notification posted through the manager, for the assertions below.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        ApiServer.start(8917)
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    /**
     * Every pair becomes a string entry in the message's Bundle.
     */
    private fun message(vararg extras: Pair<String, String>) =
        RemoteMessage(Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } })

    /**
     * Title and body travel under gcm.n. keys; the deeplink is a plain data entry.
     */
    private val notificationMessage = message("gcm.n.e" to "1", "gcm.n.title" to "Nowość", "gcm.n.body" to "Posłuchaj Cyberiady.",
        "deeplink" to "elnetec://audiobook/a4")

    @Test
    fun signedInNotificationIsShownOpensItsDeeplinkAndRefreshesTheInbox() {
        // Signing in comes first; the second test shows that the same messages are dropped without
        // it.
        signIn()
        val service = Robolectric.setupService(MessagingService::class.java)

        service.onMessageReceived(notificationMessage)
        // single() fails on zero notifications as well as on more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("messages", shown.channelId)
        assertEquals("Nowość", shown.extras.getString("android.title"))
        assertEquals("Posłuchaj Cyberiady.", shown.extras.getString("android.text"))
        // savedIntent is the Intent held by the notification's PendingIntent.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("elnetec://audiobook/a4", opened.dataString)
        // the inbox page the push refreshed is kept: once loaded, it answers without the server
        val inbox = component.getInboxPageInteractor
        // Reads the private page field by reflection. waitFor polls until it is non-null, meaning
        // the refresh started by the push has finished.
        val kept = inbox.javaClass.getDeclaredField("page").apply { isAccessible = true }
        waitFor { kept.get(inbox) }
        // With the server stopped, load(false) can only answer from the kept page. m1 to m3 are
        // the server's inbox ids.
        ApiServer.stop()
        assertEquals(listOf("m1", "m2", "m3"), inbox.load(false).blockingGet().map { it.id })

        // Without a title and body, the deeplink starts an activity right away.
        service.onMessageReceived(message("deeplink" to "elnetec://category/ca2"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("elnetec://category/ca2", started.dataString)
        // The count is still one, so the deeplink-only message posted no notification.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun signedOutMessagesAreDroppedAndANewTokenIsKept() {
        // No sign-in here: the service handles both messages in the signed-out state.
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(notificationMessage)
        service.onMessageReceived(message("deeplink" to "elnetec://category/ca2"))
        assertTrue(notifications.allNotifications.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)

        // The token is stored even while signed out, under firebase_token in the preferences named
        // app.
        service.onNewToken("token-1")
        assertEquals("token-1", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("firebase_token", null))
    }
}
