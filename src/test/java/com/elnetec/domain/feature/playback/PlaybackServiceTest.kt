/*
 * These tests build PlaybackService under Robolectric and connect a MediaControllerCompat to its
 * session token. They start playback by calling the session callback directly and watch the
 * controller's playback state. Every test starts the local server and signs in. The first two also
 * sign in as CLUB_MEMBER. The third keeps the default sign-in and is refused the club audiobook.
 * playUntil moves the main looper's clock along while the player thread works. waitUntil and
 * waitFor poll for results that appear off the test thread.
 */
package com.elnetec.domain.feature.playback

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.elnetec.App
import com.elnetec.apiserver.ApiServer
import com.elnetec.CLUB_MEMBER
import com.elnetec.signIn
import com.elnetec.signInAs
import com.elnetec.waitUntil
import com.elnetec.waitFor
import com.elnetec.openList
import com.elnetec.AppComponent
import com.elnetec.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.presentation.common.widget.PieProgressView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Runs the main looper with the clock moving, which the player's own thread waits on, until [condition] holds. */
    private fun playUntil(condition: () -> Boolean) {
        // Up to 500 rounds of 10 ms real sleep plus 10 ms of looper time, about 5 s in all. The
        // condition is checked first, so one that already holds returns at once.
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPlaylistPlayedThroughTheSessionIsMirroredIntoItWithANotificationInTheForegroundAndStopEndsTheService() {
        // Signs in as CLUB_MEMBER on top of setUp's sign-in. The third test skips this and gets
        // the access error.
        signInAs(CLUB_MEMBER)
        // The controller is kept so the service can be destroyed at the end.
        val controller = Robolectric.buildService(PlaybackService::class.java).create()
        val service = controller.get()
        val session = MediaControllerCompat(app, service.sessionToken!!)

        // Robolectric's media session passes no transport control across; the test calls the session's callback.
        val controls = service.mediaSessionCallback
        // Plays a1, the audiobook whose title Solaris the notification must show.
        controls.onPlayFromMediaId("a1", null)
        playUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        // The foreground notification names the played track (Robolectric's session keeps no metadata to read back).
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is checked only once the service has gone into the foreground. It is
        // then fetched from the manager by its id, 1337.
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        val notification = notifications.getNotification(1337)
        assertEquals("playback", notification.channelId)
        assertEquals("Solaris", notification.extras.getString(Notification.EXTRA_TITLE))
        // A tap opens the player.
        assertEquals(com.elnetec.presentation.screen.player.PlayerActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // Stop makes the service stop itself, and the foreground notification 1337 is removed from
        // the manager.
        controls.onStop()
        waitUntil { shadowOf(service).isStoppedBySelf }
        assertNull(notifications.getNotification(1337))
        controller.destroy()
    }

    @Test
    fun aPlayedAudiobookAppearsOnTheShelfsRecentTabWithItsProgress() {
        signInAs(CLUB_MEMBER)
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val session = MediaControllerCompat(app, service.sessionToken!!)
        service.mediaSessionCallback.onPlayFromMediaId("a1", null)
        // Waits for STOPPED. The shelf check expects 100 % progress, so this is the state after a1
        // has played through.
        playUntil { session.playbackState?.state == PlaybackStateCompat.STATE_STOPPED }
        val api = (app.E0() as AppComponent).apiService
        // Polls the server until a playback progress record exists, so the shelf has something to
        // show.
        waitUntil { api.getPlaybackProgresses("user/playback-progresses").blockingGet().items.isNotEmpty() }

        val shelf = openList("/user/shelf")
        // Waits until the grid exists and has exactly one row: the audiobook just played.
        val grid = waitFor { shelf.findViewById<RecyclerView?>(R.id.product_grid_list)?.takeIf { it.childCount == 1 } }
        val played = grid.getChildAt(0)
        assertEquals("Solaris", played.findViewById<TextView>(R.id.product_grid_name).text)
        // Progress is filled asynchronously, so the check polls until it reads 100.
        waitUntil { played.findViewById<PieProgressView>(R.id.play_progress_view).progress == 100f }
    }

    @Test
    fun aClubAudiobookWithoutTheClubIsRefusedWithItsMessage() {
        // Only setUp's sign-in applies here, which is not enough for a1.
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val session = MediaControllerCompat(app, service.sessionToken!!)
        service.mediaSessionCallback.onPlayFromMediaId("a1", null)
        // Playback ends in ERROR, and the state carries the message shown to the user.
        playUntil { session.playbackState?.state == PlaybackStateCompat.STATE_ERROR }
        assertEquals("You have no access to this audiobook.", session.playbackState.errorMessage)
    }
}
