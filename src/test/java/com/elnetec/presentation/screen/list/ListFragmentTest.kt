/*
 * Tests ListFragment screens against a local ApiServer on a tall screen. Lists are reached through
 * MainActivity tabs, a section header button, a direct ContainerActivity start or openList, and
 * listShows and gridNames turn their views into strings for comparison. The view model's loadState
 * is observed to check that a sort change reloads and a refresh request loads. Other tests check
 * that a failed load keeps the skeleton with an error and retry, and that a pull-to-refresh
 * gesture reads the server again.
 */
package com.elnetec.presentation.screen.list

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.signIn
import com.elnetec.openList
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.memory.entity.enums.OrderType
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.base.AudiotekaViewModel.LoadState
import com.microsoft.clarity.list.ListEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elnetec.texts
import com.elnetec.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every section of a screen
class ListFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.E0() as AppComponent

    @Before
    fun setUp() {
        ApiServer.start(8917)
    }

    @After
    fun tearDown() = ApiServer.stop()

    private fun content(activity: FragmentActivity, id: Int): View = activity.findViewById(id)

    /** Whether [activity]'s list shows [text]. */
    private fun listShows(activity: FragmentActivity, text: String) =
        activity.findViewById<View?>(R.id.list_recycler)?.let { text in texts(it) } == true

    /**
     * Grid rows bind only near the viewport, so each position is scrolled to and the looper idled
     * before the first text of its item is read. A position that still has no view holder throws.
     */
    private fun gridNames(activity: FragmentActivity): List<String> {
        val grid = content(activity, R.id.product_grid_list) as RecyclerView
        return (0 until grid.adapter!!.itemCount).map { position ->
            grid.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            texts(grid.findViewHolderForAdapterPosition(position)!!.itemView).first()
        }
    }

    @Test
    fun homeTabShowsItsSectionsAsServedATabTapShowsAnotherAndTheStoredHomeShowsOffline() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { listShows(activity, "Nowości") }
        val home = texts(content(activity, R.id.list_recycler))
        // take(4) and takeLast(3) pin the order of the first and last sections without fixing the
        // middle ones.
        assertEquals(listOf("Polecamy", "Roboty", "Nowości", "See more"), home.take(4))
        assertEquals(listOf("Na wieczór", "Krótkie", "Szukaj tytułu lub autora"), home.takeLast(3))
        // The grid shows four titles in served order.
        assertEquals(listOf("Dzienniki gwiazdowe", "Cyberiada", "Bajki robotów", "Opowieści o robotach"), gridNames(activity))

        (content(activity, R.id.main_navigation) as ViewGroup).getChildAt(1).performClick()
        waitUntil { listShows(activity, "Kategorie") }
        assertEquals(listOf("Kategorie", "Fantastyka", "Klasyka", "Dla dzieci"), texts(content(activity, R.id.list_recycler)).take(4))
        // The home screen is kept in the database: it shows again while the API is away.
        ApiServer.stop()
        (content(activity, R.id.main_navigation) as ViewGroup).getChildAt(0).performClick()
        waitUntil { listShows(activity, "Nowości") }
    }

    @Test
    fun headerButtonOpensTheProductListWhichLoadsMoreAndReloadsOnSortChangeAndRefresh() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { listShows(main, "See more") }
        val list = content(main, R.id.list_recycler) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Nowości" in texts(it) }
            .findViewById<View>(R.id.section_header_button).performClick()
        // The Nowości header button starts a ContainerActivity that holds the product list.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The first page holds three products, newest first; the marker asks for the fourth.
        waitUntil { activity.findViewById<RecyclerView?>(R.id.product_grid_list)?.adapter?.itemCount == 4 }
        // The fourth grid item, Solaris, arrives only after the marker loads the next page.
        assertEquals(listOf("Dzienniki gwiazdowe", "Cyberiada", "Bajki robotów", "Solaris"), gridNames(activity))

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_content) as ListFragment
        val states = mutableListOf<LoadState>()
        // States are collected on the main thread from this point on, so states emitted earlier
        // are not in the list.
        fragment.viewModel.loadState.observeOn(AndroidSchedulers.mainThread()).subscribe { states += it }
        // toggleInverted stores ascending order in appPrefs straight away. The reload it starts
        // shows as RELOADING and then IDLE.
        fragment.viewModel.toggleInverted()
        assertEquals(OrderType.ASCENDING, component.appPrefs.sortOrder())
        waitUntil { LoadState.RELOADING in states && states.last() == LoadState.IDLE }
        // A refresh request shows as LOADING before returning to IDLE.
        fragment.viewModel.onEvent(ListEvent.RefreshRequested)
        waitUntil { LoadState.LOADING in states && states.last() == LoadState.IDLE }
    }

    @Test
    fun aFailedLoadKeepsTheSkeletonAndShowsTheErrorRetryReloadsAndCloseCloses() {
        // Before the start signs in, the API refuses the screen.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("FRAGMENT_ARGS", ContainerActivity.Args(com.microsoft.clarity.ed.b.LIST,
                com.microsoft.clarity.ed.b.listArgs("/screens/home"), null, false))).setup().get()
        // The error view lays out the message and the retry button, in that order.
        waitUntil { content(activity, R.id.list_error).visibility == View.VISIBLE }
        assertEquals(listOf("Could not load the list", "Retry"), texts(content(activity, R.id.list_error)))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_content) as ListFragment
        // isSkeleton stays true after the failure, so the placeholder rows remain beneath the
        // error.
        assertTrue(fragment.viewModel.isSkeleton())

        // Signing in before the retry lets the same screen request succeed, which hides the error.
        signIn()
        content(activity, R.id.list_error).findViewById<View>(R.id.ctaButton).performClick()
        waitUntil { listShows(activity, "Nowości") }
        assertTrue(content(activity, R.id.list_error).visibility == View.GONE)
        // CloseClicked goes to the view model directly, not through a view, and must finish the
        // hosting activity.
        fragment.viewModel.onEvent(ListEvent.CloseClicked)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aPullReReadsTheList() {
        signIn()
        // Only a1 is a favourite when the list first loads. a2 is added afterwards, so Lalka can
        // only appear through a re-read.
        component.apiService.send(AddToFavouritesCommand("a1")).blockingAwait()
        val activity = openList("/user/favourites")
        waitUntil { listShows(activity, "Solaris") }
        component.apiService.send(AddToFavouritesCommand("a2")).blockingAwait()

        val refresh = content(activity, R.id.list_refresh)
        // Builds each touch event at x 100 and the given y, and sends it straight to the
        // SwipeRefreshLayout.
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 60) }
        // The gesture pulls from y 10 down to 610 in ten moves of 60 pixels, 600 pixels in all.
        touch(MotionEvent.ACTION_UP, 610f)
        // The spinner's settling animation, whose end refreshes, needs drawn frames that Robolectric doesn't run: end it.
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
            .get(refresh) as Animation.AnimationListener).onAnimationEnd(null)
        // The pulled list must now show the favourite added after the first load.
        waitUntil { listShows(activity, "Lalka") }
    }
}
