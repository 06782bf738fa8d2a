/*
 * Runs an audiobook download end to end in Robolectric. The card's button or the shelf sheet's
 * Download row sends intents to ExoDownloadService; runService delivers them by hand, and the
 * tests then check the UI and the DownloadedMedia table. The service controller and startId live
 * across runService calls within a test, so every intent reaches one service instance with a
 * rising start id. Network capabilities are set through shadows, so a test can keep a download
 * waiting and later release it.
 */
package com.elnetec.presentation.screen.actions.downloadaction

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.request.StartPlaybackCommand
import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.elnetec.openList
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.mediaoutdated.MediaOutdatedLayout
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
import com.microsoft.clarity.ed.b
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Date
import java.util.concurrent.TimeUnit

/** An audiobook's download, started from its card's download button and run by the download service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DownloadActionLayoutTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Null until runService builds the service from the first intent; tearDown destroys it.
     */
    private var service: ServiceController<ExoDownloadService>? = null
    /**
     * Raised before each startCommand, so start ids go 1, 2, 3 across the whole test.
     */
    private var startId = 0

    /**
     * media3 keeps each download service's manager in a static map for the whole process; each test's app has its
     * own manager, so the map starts empty.
     */
    private fun forgetDownloadManagers() =
        (org.robolectric.util.ReflectionHelpers.getStaticField<Any>(androidx.media3.exoplayer.offline.DownloadService::class.java,
            "downloadManagerHelpers") as MutableMap<*, *>).clear()

    @Before
    fun setUp() {
        // Cleared before this test's service is first built, so the service gets this test's own
        // manager.
        forgetDownloadManagers()
        ApiServer.start(8917)
        signIn()
        // Starts on a validated network, so downloads run at once unless a test changes it.
        network(validated = true)
    }

    /** Gives the active network the internet, [validated] or not yet (downloads wait for a validated one). */
    private fun network(validated: Boolean) {
        // The shadow of this ConnectivityManager decides what the app sees for its active network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without VALIDATED the network has internet but is not yet validated, and a download
        // waits.
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Replaces the capabilities of the current active network; each call overrides the last.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        // The service is destroyed before the map is cleared, so nothing re-registers a manager
        // afterwards.
        service?.destroy()
        forgetDownloadManagers()
        ApiServer.stop()
    }

    /** Delivers the app's intents to the download service, as the system does. */
    private fun runService() {
        // At least one intent must be queued; after that, every queued intent is drained.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        while (true) {
            // nextStartedService pops the queue, and the loop ends when the queue is empty.
            val intent = shadowOf(app).nextStartedService ?: return
            // The first intent builds and creates the service; later intents reuse it, each with
            // the next start id, just as repeated startService calls reach a running service.
            service = (service ?: Robolectric.buildService(ExoDownloadService::class.java, intent).create())
                .withIntent(intent).startCommand(0, ++startId)
        }
    }

    /** Lalka's card (a free audiobook), its download button once shown. */
    private fun openCard(): Pair<FragmentActivity, DetailsActionView> {
        // Builds the card directly with the FRAGMENT_ARGS extra for a2 as an audiobook, instead of
        // reaching it from home.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("FRAGMENT_ARGS", ContainerActivity.Args(b.SKU, b.skuArgs("a2", ProductType.AUDIOBOOK), null, false)))
            .setup().get()
        // The download cover shows only once the card has loaded a licensed title.
        waitUntil { activity.findViewById<View?>(R.id.sku_cover_download)?.visibility == View.VISIBLE }
        // details_download_action's icon tracks the download state, so the tests poll its
        // iconResId.
        return activity to activity.findViewById(R.id.details_download_action)
    }

    private fun downloadFromCard(): Pair<FragmentActivity, DetailsActionView> {
        val (activity, button) = openCard()
        // The title starts with no download, so the icon is the plain download icon.
        assertEquals(R.drawable.ic_download, button.iconResId)
        button.performClick()
        runService()
        // The icon switches to downloaded only after the service has finished.
        waitUntil { button.iconResId == R.drawable.ic_downloaded }
        return activity to button
    }

    /**
     * Depth-first search, parent before children; returns the first view of the given type, or
     * null when the tree has none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun aDownloadFromTheCardRunsToTheEndThenItsRowRemovesIt() {
        val (_, button) = downloadFromCard()
        // Tapping the button of a finished download opens a dialog that holds its row.
        button.performClick()
        val row = find(ShadowDialog.getLatestDialog().window!!.decorView, DownloadActionLayout::class.java)!!
        waitUntil { "Downloaded" in texts(row) }
        // The finished download is stored as exactly one DownloadedMedia record.
        assertEquals(1, (select from DownloadedMedia::class).s().queryList().size)

        // The row's action now removes the download, and runService delivers the removal intent.
        row.findViewById<View>(R.id.download_action_view).performClick()
        runService()
        waitUntil { "Download" in texts(row) && button.iconResId == R.drawable.ic_download }
        // Removal deletes the stored record too.
        assertEquals(0, (select from DownloadedMedia::class).s().queryList().size)
    }

    @Test
    fun aDownloadPausedWhileItWaitsForTheNetworkShowsPausedWithResumeAndResumes() {
        // An unvalidated network keeps the download waiting, which is what lets it be paused in
        // that state.
        network(validated = false)
        (app.E0() as AppComponent).apiService.send(StartPlaybackCommand("a2")).blockingAwait()
        // The shelf holds only a2, so the first actions button found belongs to it.
        val shelf = openList("/user/shelf")
        // The actions sheet's download starts one, then opens its row.
        fun download() {
            waitFor { shelf.findViewById<View?>(R.id.product_grid_actions) }.performClick()
            // takeIf waits until the sheet's Download row is actually shown, not merely inflated.
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View?>(R.id.product_actions_download)?.takeIf { it.isShown } }.performClick()
        }
        download()
        runService()
        // Waits until the manager lists the download, so the second visit to the sheet opens its
        // row instead of starting another download.
        waitUntil { (app.E0() as AppComponent).downloadManager.currentDownloads.isNotEmpty() }
        download()
        val row = waitFor { find(ShadowDialog.getLatestDialog().window!!.decorView, DownloadActionLayout::class.java) }
        val (pause, resume) = listOf(R.id.download_action_pause, R.id.download_action_resume).map { row.findViewById<View>(it) }
        // While waiting, the row shows the waiting text and offers Pause.
        waitUntil { "Waiting for a connection" in texts(row) && pause.isShown }
        pause.performClick()
        runService()
        // Pausing swaps Pause for Resume.
        waitUntil { "Download paused" in texts(row) && resume.isShown && !pause.isShown }

        // The network is validated first, so the resumed download can run to the end.
        network(validated = true)
        resume.performClick()
        runService()
        waitUntil { "Downloaded" in texts(row) }
    }

    @Test
    fun aFinishedDownloadIsListedAsOutdatedOncePastTheLimit() {
        downloadFromCard()
        // A fresh download is not outdated, so the shelf shows no outdated row.
        assertEquals(emptyList<MediaOutdatedLayout>(), rows(openList("/user/shelf"), MediaOutdatedLayout::class.java))
        // 720 hours (the served limit) and a day pass.
        (select from DownloadedMedia::class).s().queryList().single().apply { storedAt = Date(storedAt.time - TimeUnit.HOURS.toMillis(744)) }.save()
        // storedAt is moved back 744 hours, 24 hours past the 720-hour limit, so the shelf now
        // lists one outdated row.
        assertEquals(1, rows(openList("/user/shelf"), MediaOutdatedLayout::class.java).size)
    }
}
