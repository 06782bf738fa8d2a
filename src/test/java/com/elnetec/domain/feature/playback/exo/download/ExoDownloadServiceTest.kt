/*
 * This test starts ExoDownloadService with the add-download intent that DownloadService builds,
 * against the local server. It follows the download to completion in the download index the app
 * component holds. setUp gives Robolectric's active network validated internet capabilities, since
 * the download manager waits for such a connection. The test checks four things: a wake lock is
 * held while the service works, the foreground notification uses the download channel with id
 * 2137, the service stops itself when done, and the lock is released once the service is
 * destroyed.
 */
package com.elnetec.domain.feature.playback.exo.download

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.apiserver.ApiServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class ExoDownloadServiceTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
        // A validated connection, which the download manager's default requirement asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities are attached to the currently active network, the one the download
        // manager checks.
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
    }

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun aDownloadAddedThroughTheServiceRunsToTheEndInTheForegroundUnderAWakeLock() {
        // Requests a WAV under id a1 from the local server on the same port ApiServer listens on.
        val request = DownloadRequest.Builder("a1", Uri.parse("http://127.0.0.1:8917/media/a1.wav")).build()
        // startCommand(0, 1) delivers the add intent through onStartCommand with flags 0 and start
        // id 1, which is what starts the download. The final false in buildAddDownloadIntent is
        // the foreground flag.
        val controller = Robolectric.buildService(
            ExoDownloadService::class.java,
            DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, request, false),
        ).create().startCommand(0, 1)
        val service = controller.get()
        // The wake lock is already held right after the start command.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        val downloads = (app.E0() as AppComponent).downloadManager.downloadIndex
        // Polls the index until a1 is COMPLETED; only then is 100 % certain.
        waitUntil { downloads.getDownload("a1")?.state == Download.STATE_COMPLETED }
        assertEquals(100f, downloads.getDownload("a1")!!.percentDownloaded)

        assertEquals("download", shadowOf(service).lastForegroundNotification.channelId)
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The same notification is also posted through the manager under id 2137 on the download
        // channel.
        assertEquals("download", shadowOf(notifications).getNotification(2137).channelId)

        // The service stops itself once nothing is left to download. Only after destroy is the
        // wake lock released.
        waitUntil { shadowOf(service).isStoppedBySelf }
        controller.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
