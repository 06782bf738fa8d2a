/*
 * Exercises the audiobook player end to end against the local ApiServer, with Robolectric running
 * the activities, the playback service and the main looper. Each test opens a product card with
 * openCard, taps a Listen control and builds the PlayerActivity that the tap started with
 * openedPlayer. It then reads the outcome from the app component: the audio player, the play
 * state, the played playlist and the server's shelf and progresses. Two ways of waiting are used.
 * waitUntil is for UI state, and playUntil is for anything that needs the player's own thread,
 * because playUntil also moves the looper clock. setUp must start the server and sign in before
 * any card is opened.
 */
package com.elnetec.presentation.screen.player

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.playback.PlaybackService
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.recommendcountdown.RecommendCountdownLayout
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.rows
import com.elnetec.CLUB_MEMBER
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.signIn
import com.elnetec.signInAs
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
import com.google.android.gms.cast.framework.OptionsProvider
import com.microsoft.clarity.ed.b
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player, reached from a product card's Listen, an episode row, the shell's mini player and the Cast options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PlayerActivityTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so every use casts whatever app.E0() returns at that moment instead of keeping one
     * value for the test.
     */
    private val component get() = app.E0() as AppComponent

    @Before
    fun setUp() {
        // All tests start signed in against the server on port 8917; those that need a club member
        // sign in again as CLUB_MEMBER on top of this.
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() {
        // Stops whatever a test left playing before the server it streams from goes away.
        component.audioPlayer.stop()
        ApiServer.stop()
    }

    /** Runs the main looper with the clock moving, which the player's own thread waits on, until [condition] holds. */
    private fun playUntil(condition: () -> Boolean) {
        // Each of the 500 rounds sleeps 10 ms of real time and idles 10 ms of looper time, so the
        // wait gives up after about five seconds of each and names the last playback state in the
        // failure.
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        throw AssertionError("timed out in ${playing()}")
    }

    /**
     * Builds the ContainerActivity for a card directly under the FRAGMENT_ARGS extra, skipping the
     * home screen; the id and ProductType choose what the local server serves.
     */
    private fun openCard(id: String, type: ProductType): FragmentActivity =
        Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("FRAGMENT_ARGS", ContainerActivity.Args(b.SKU, b.skuArgs(id, type), null, false))).setup().get()

    /** The player the last tap started. */
    private fun openedPlayer(): PlayerActivity {
        val intent = shadowOf(app).nextStartedActivity
        // Fails here if the last recorded start was not the player; the same intent then builds
        // it, so its extras reach PlayerActivity.
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    /**
     * The play state reduced to a PlaybackStateCompat, whose state field the tests compare with
     * STATE_PLAYING, STATE_ERROR and STATE_STOPPED.
     */
    private fun playing() = component.playStateManager.playState().playbackStateCompat

    /** Taps Listen on the card's episode row named [name]. */
    private fun listenToEpisode(card: FragmentActivity, name: String) {
        // Each position is scrolled into view and the looper idled so its holder is bound.
        // firstNotNullOf stops at the first row whose texts contain the name and that has a listen
        // view, and throws if no row matches.
        val list = card.findViewById<RecyclerView>(R.id.sku_recycler)
        (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { name in texts(it) }?.findViewById<View?>(R.id.pack_element_listen)
        }.performClick()
    }

    /** Creates the playback service the client started, as the system would; it reports what plays. */
    private fun startedService() = Robolectric.buildService(PlaybackService::class.java, shadowOf(app).nextStartedService).create()

    /**
     * Ids of the products on the server's user shelf, in the order served, fetched with a blocking
     * call.
     */
    private fun recentlyPlayed() = component.apiService.getProductsPage("user/shelf").blockingGet().items.map { it.id }

    /**
     * The playback progresses the server holds, fetched with a blocking call; the tests compare
     * their product_id values.
     */
    private fun progresses() = component.apiService.getPlaybackProgresses("user/playback-progresses").blockingGet().items

    @Test
    fun listeningFromTheCardOpensThePlayerOnItsControlsWhosePositionAdvancesAndSpeedReachesTheSession() {
        val card = openCard("a1", ProductType.AUDIOBOOK)
        // The cover's Listen is tapped only once the card shows it as visible.
        waitUntil { card.findViewById<View?>(R.id.sku_cover_listen)?.visibility == View.VISIBLE }
        card.findViewById<View>(R.id.sku_cover_listen).performClick()
        val player = openedPlayer()

        // The title is set from the loaded product, so the player has what it plays before the tab
        // and seek bar are checked.
        waitUntil { player.title == "Solaris" }
        assertEquals(PlayerTab.CONTROLS.index, player.findViewById<ViewPager>(R.id.player_pager).currentItem)
        val seekBar = player.findViewById<SeekBar>(R.id.seekBar)
        // The seek bar moves only as the player's thread advances, which needs playUntil's moving
        // clock rather than a plain waitUntil.
        playUntil { seekBar.progress > 0 }

        player.findViewById<View>(R.id.speedBtn).performClick()
        // One tap of the speed button sets the audio player's playback speed to 1.25, read
        // straight from its playback parameters.
        assertEquals(1.25f, component.audioPlayer.playbackParameters.speed)
        playUntil { "1.25x" in texts(player.findViewById(R.id.player_feature_buttons)) }
    }

    @Test
    fun anEpisodeRowPlaysInThePlayerWhosePlaylistPlaysAnotherEpisodeAndTheShellsMiniPlayerOpensItAndTheBackKeyClosesIt() {
        signInAs(CLUB_MEMBER)
        val card = openCard("k1", ProductType.CYCLE)
        waitUntil { card.findViewById<View?>(R.id.pack_element_listen) != null }
        // The first episode row's Listen on the cycle card plays Solaris, which the title wait
        // below confirms.
        card.findViewById<View>(R.id.pack_element_listen).performClick()
        val player = openedPlayer()
        waitUntil { player.title == "Solaris" }

        player.findViewById<ViewPager>(R.id.player_pager).currentItem = PlayerTab.PLAYLIST.index
        shadowOf(Looper.getMainLooper()).idle()
        // The playlist is the first fragment whose root view is a ListView.
        val playlist = player.supportFragmentManager.fragments.firstNotNullOf { it.view as? ListView }
        // The pack's episodes the row was listed with (one page or two, as far as the card had loaded).
        waitUntil { (playlist.adapter?.count ?: 0) >= 3 }
        assertEquals(listOf("Solaris", "Bajki robotów"), (0..1).map { playlist.adapter.getItem(it) })
        assertEquals("Episodes", texts(player.findViewById(R.id.player_tabs)).last())
        // Tapping position 1 plays the second episode; the played playlist then carries a3 as its
        // audiobook id.
        playlist.performItemClick(playlist.getChildAt(1), 1, 1)
        waitUntil { player.title == "Bajki robotów" }
        assertEquals("a3", component.playedPlaylist.state!!.audiobookId())

        // A fresh shell picks up what plays, so its mini player shows the episode chosen from the
        // playlist.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mini = main.findViewById<View>(R.id.mini_player_container)
        waitUntil { mini.visibility == View.VISIBLE && "Bajki robotów" in texts(mini) }
        // Cleared so that openedPlayer reads the mini player's start and not one left from earlier
        // taps.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.mini_player).performClick()
        val opened = openedPlayer()
        // A full down and up pair of back key events; the player finishes while the shell's mini
        // player stays visible.
        opened.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        opened.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assert(opened.isFinishing && mini.visibility == View.VISIBLE)
    }

    @Test
    fun anotherAudiobookPlayedWhileOneIsPlayingSavesTheFirstOnesProgressUnderItsId() {
        signInAs(CLUB_MEMBER)
        val card = openCard("k1", ProductType.CYCLE)
        waitUntil { card.findViewById<View?>(R.id.pack_element_listen) != null }
        // The player's own thread held as soon as Cyberiada plays, it still plays when Bajki robotów starts.
        val playerThread = shadowOf(component.audioPlayer.playbackLooper)
        // The listener pauses the playback looper the first time isPlaying turns true and removes
        // itself, so the pause happens once.
        component.audioPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) playerThread.pause().also { component.audioPlayer.removeListener(this) }
            }
        })
        listenToEpisode(card, "Cyberiada")
        // The service the client asked to start is created by hand here, as the system would
        // create it.
        startedService()
        playUntil { component.audioPlayer.isPlaying }
        // This tap is handled while the player's thread is still paused, so Cyberiada has not
        // stopped when the switch to a3 happens.
        listenToEpisode(card, "Bajki robotów")
        waitUntil { component.playedPlaylist.state?.audiobookId() == "a3" }
        playerThread.unPause()
        // After the thread resumes, a progress entry for a4 must reach the server, so the first
        // audiobook's progress is saved under its own id.
        waitFor { progresses().firstOrNull { it.product_id == "a4" } }
    }

    @Test
    fun aSampleAfterAnEndAndARefusedPlayPlaysReportsNothingAndTheEndOpenedTheRecommendedScreenOnce() {
        val card = openCard("k1", ProductType.CYCLE)
        waitUntil { card.findViewById<View?>(R.id.pack_element_listen) != null }
        listenToEpisode(card, "Cyberiada")
        startedService()
        // Cyberiada plays until the client holds pending recommendations, the state its end leaves
        // behind.
        playUntil { component.playbackClient.pendingRecommendations != null }
        listenToEpisode(card, "Dzienniki gwiazdowe")
        // This episode's play is refused and ends in STATE_ERROR.
        playUntil { playing().state == PlaybackStateCompat.STATE_ERROR }

        // The cover's Listen then plays a sample, which goes from PLAYING to STOPPED.
        card.findViewById<View>(R.id.sku_cover_listen).performClick()
        playUntil { playing().state == PlaybackStateCompat.STATE_PLAYING }
        playUntil { playing().state == PlaybackStateCompat.STATE_STOPPED }
        // Only a4 stays on the shelf and in the progresses, so neither the refused play nor the
        // sample reported anything.
        assertEquals(listOf("a4"), recentlyPlayed())
        assertEquals(listOf("a4"), progresses().map { it.product_id })
        // A second opening would come with an answer of the API: a second for it to arrive.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Drains every recorded start until nextStartedActivity returns null, counting
        // ContainerActivity launches; exactly one means the end opened the recommended screen
        // once.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == ContainerActivity::class.java.name })
    }

    @Test
    fun theBookmarksItemOfAFavouriteOpensTheFavourites() {
        val card = openCard("a1", ProductType.AUDIOBOOK)
        val favourite = waitFor { card.findViewById<DetailsActionView?>(R.id.favourite_action) }
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_off }
        favourite.performClick()
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_on }
        card.findViewById<View>(R.id.sku_cover_listen).performClick()
        val player = openedPlayer()

        val menu = player.findViewById<Toolbar>(R.id.player_toolbar).menu
        waitUntil { menu.findItem(R.id.menu_bookmarks)?.isVisible == true }
        // The bookmarks item is clicked only after it becomes visible, and its started container
        // must show Favourites with Solaris.
        menu.performIdentifierAction(R.id.menu_bookmarks, 0)
        val favourites = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { texts(favourites.window.decorView).containsAll(listOf("Favourites", "Solaris")) }
    }

    @Test
    fun anAudiobookPlayedToItsEndLeadsToTheRecommendedScreenWhoseCountdownPlaysTheRecommendation() {
        signInAs(CLUB_MEMBER)
        val card = openCard("k1", ProductType.CYCLE)
        waitUntil { card.findViewById<View?>(R.id.pack_element_listen) != null }
        card.findViewById<View>(R.id.pack_element_listen).performClick()
        openedPlayer()

        var next: Intent? = null
        // openedPlayer already took the player's start, so the next recorded start, captured here
        // while playback runs to the end, is the recommended screen.
        playUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val recommended = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        waitUntil { recommended.findViewById<RecyclerView?>(R.id.list_recycler)?.adapter?.itemCount?.let { it > 0 } == true }
        // Exactly one countdown row is bound in the recommended list.
        assertEquals(1, rows(recommended, RecommendCountdownLayout::class.java).size)
        // The countdown runs ten seconds, then plays the recommendation in the player.
        val end = System.currentTimeMillis() + 20_000
        while (component.playedPlaylist.state?.audiobookId() != "a2") {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Some remaining recorded start must be the player, opened for the recommendation.
        assert(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PlayerActivity::class.java.name })
    }

    @Test
    fun thePlayerDeeplinkOpensThePlayer() {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("elnetec://player"), app, MainActivity::class.java)).setup()
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == PlayerActivity::class.java.name }
    }

    @Test
    fun theCastOptionsNamedInTheManifestOpenThePlayerFromTheirNotification() {
        // The options provider's class is named in the manifest metadata under the Cast
        // framework's key. The test builds it with its no-argument constructor and checks the
        // receiver id and the notification's target activity.
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val provider = Class.forName(meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!)
            .getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(app)
        assertEquals(app.getString(R.string.cast_app_id), options.receiverApplicationId)
        assertEquals(PlayerActivity::class.java.name, options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)
    }
}
