/*
 * Runs list screens under Robolectric against a local ApiServer that is started and signed in
 * before each test and stopped after it, then checks the section views those screens draw. Each
 * test opens a screen with openList, picks section rows by layout class with rows, and reads their
 * visible strings with texts. It polls with waitUntil for anything that loads in the background. A
 * tap that opens a screen is read back from the next started activity's ContainerActivity.Args, so
 * openedList must follow the tap, and it uses up that intent.
 */
package com.elnetec.presentation.screen.list.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.openList
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout
import com.elnetec.presentation.screen.list.view.clubtoggle.ClubToggleLayout
import com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout
import com.elnetec.presentation.screen.list.view.marker.MarkerLayout
import com.elnetec.presentation.screen.list.view.sort.SortLayout
import com.elnetec.presentation.screen.list.view.tabchanger.TabChangerLayout
import com.elnetec.texts
import com.elnetec.waitUntil
import com.elnetec.presentation.common.widget.PieProgressView
import com.microsoft.clarity.download.DownloadProgress
import com.microsoft.clarity.download.DownloadState
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.list.ListViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The item sets, marker, browse header, club toggle, tab changer and sort row section views on the list screens that show them. */
@RunWith(RobolectricTestRunner::class)
class NavigationSectionViewsTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so E0 is called and cast to AppComponent again each time component is used, not
     * once when the test instance is built.
     */
    private val component get() = app.E0() as AppComponent

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** The names in the product grid, once it holds [count] products. */
    private fun gridNames(activity: FragmentActivity, count: Int): List<String> {
        // The adapter fills in the background, so this polls until it reports exactly count items;
        // a grid that never reaches count leaves the wait unmet.
        waitUntil { activity.findViewById<RecyclerView?>(R.id.product_grid_list)?.adapter?.itemCount == count }
        val grid = activity.findViewById<RecyclerView>(R.id.product_grid_list)
        // Only laid-out rows have view holders, so each position is scrolled into view and the
        // main looper idled before its holder is looked up. The first text of the holder's view is
        // taken as the name. For example, count 4 gives four scrolls and four names in adapter
        // order.
        return (0 until count).map { position ->
            grid.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // The !! fails the test if scrolling did not bind a holder at that position.
            texts(grid.findViewHolderForAdapterPosition(position)!!.itemView).first()
        }
    }

    /**
     * Takes the next started intent from the shadow application, which removes it from the queue,
     * and casts its fragment args to ListViewState. It fails if no activity was started or if the
     * args are not a list.
     */
    private fun openedList(): ListViewState =
        shadowOf(app).nextStartedActivity.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!.fragmentArgs as ListViewState

    @Test
    fun homeItemSetsElementShowsItsLabelInItsColourWithTheClubBadgeAndATapOpensItsDeeplink() {
        // single() also asserts that the home screen has exactly one item sets row.
        val row = rows(openList("/screens/home"), ScreenSectionItemSetsElementLayout::class.java).single()
        assertEquals(listOf("Krótkie"), texts(row))
        // 0xFF6A1B9A is above Int.MAX_VALUE, so Kotlin types it as a Long; toInt() keeps the same
        // 32 bits to compare with the Int currentTextColor.
        assertEquals(0xFF6A1B9A.toInt(), row.findViewById<TextView>(R.id.item_sets_label).currentTextColor)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_sets_club_icon).visibility)
        // The click goes to the card inside the row, and the list it opens is read back through
        // openedList.
        row.findViewById<View>(R.id.item_sets_card).performClick()
        assertEquals("/products?category=ca3", openedList().link)
    }

    @Test
    fun theMarkerAsksForTheNextPageAndNoneShowsAfterTheLast() {
        val activity = openList("/products?category=ca1")
        // The grid is waited on until all four products are in, and by then no MarkerLayout row is
        // left in the list, so an empty list is expected.
        assertEquals(4, gridNames(activity, 4).size)
        assertEquals(emptyList<MarkerLayout>(), rows(activity, MarkerLayout::class.java))
    }

    @Test
    fun sortRowShowsTheOrderNewestFirstAndATapReversesIt() {
        val activity = openList("/products?category=ca1")
        // Newest-first order is what shows before any tap.
        assertEquals(listOf("Dzienniki gwiazdowe", "Cyberiada", "Bajki robotów", "Solaris"), gridNames(activity, 4))
        val sort = rows(activity, SortLayout::class.java).single()
        assertEquals(listOf("Newest first"), texts(sort))
        // The tap reloads the list, so the row label and then the grid are polled rather than read
        // at once.
        sort.performClick()
        waitUntil { texts(rows(activity, SortLayout::class.java).single()) == listOf("Oldest first") }
        // The accessibility description joins a fixed prefix with the current label, so Oldest
        // first becomes Sort by Oldest first.
        assertEquals("Sort by Oldest first", rows(activity, SortLayout::class.java).single().findViewById<View>(R.id.sort_row).contentDescription)
        // Waiting for Solaris at the top keeps the full-list check from running against the old
        // order; the final list is the exact reverse of the first.
        waitUntil { gridNames(activity, 4).first() == "Solaris" }
        assertEquals(listOf("Solaris", "Bajki robotów", "Cyberiada", "Dzienniki gwiazdowe"), gridNames(activity, 4))
    }

    @Test
    fun clubToggleShowsOnlyTheClubsProductsWhileOnAndAllAgainWhenOff() {
        val activity = openList("/products?category=ca1")
        // Called only to wait until all four products show before the toggle is touched.
        gridNames(activity, 4)
        // The right half turns the club filter on, and three of the four products remain.
        rows(activity, ClubToggleLayout::class.java).single().findViewById<View>(R.id.club_toggle_right).performClick()
        assertEquals(listOf("Cyberiada", "Bajki robotów", "Solaris"), gridNames(activity, 3))
        // The row is looked up again after the reload instead of reusing an older reference.
        val toggle = rows(activity, ClubToggleLayout::class.java).single()
        // The background must be a ColorDrawable for the cast to work; its colour is compared with
        // the active background resource.
        assertEquals(app.getColor(R.color.club_toggle_active_background),
            (toggle.findViewById<View>(R.id.club_toggle_right).background as ColorDrawable).color)
        // The left half turns the filter off, and the grid holds four products again.
        toggle.findViewById<View>(R.id.club_toggle_left).performClick()
        assertEquals(4, gridNames(activity, 4).size)
    }

    @Test
    fun shelfTabsShowTheRecentlyPlayedThenATapOnTheRightShowsTheFavourites() {
        // Favouriting a1 before the shelf opens gives the favourites tab one product;
        // blockingAwait finishes the command first.
        component.apiService.send(AddToFavouritesCommand("a1")).blockingAwait()
        val activity = openList("/user/shelf")
        val tabs = rows(activity, TabChangerLayout::class.java).single()
        assertEquals(listOf("Recently played", "Favourites"), texts(tabs))
        // Before any tap the left title uses the dark text colour; after the right tab is tapped,
        // the same title is white.
        assertEquals(app.getColor(R.color.text_dark), tabs.findViewById<TextView>(R.id.tab_changer_left_title).currentTextColor)
        tabs.findViewById<View>(R.id.tab_changer_right).performClick()
        assertEquals(listOf("Solaris"), gridNames(activity, 1))
        assertEquals(app.getColor(R.color.white),
            rows(activity, TabChangerLayout::class.java).single().findViewById<TextView>(R.id.tab_changer_left_title).currentTextColor)
    }

    @Test
    fun shelfInboxHeaderCountsTheMessagesWithTheUnseenBadgeAndATapOpensTheInboxUnderItsTitleWhichClearsTheBadge() {
        // One unseen message is put in the cache prefs before the screen opens and shows up as the
        // badge 1.
        component.cachePrefs.setCounter(1)
        val activity = openList("/user/shelf")
        // The header's texts arrive in the background, so the test waits until Witaj! is among
        // them.
        waitUntil { rows(activity, BrowseHeaderItemLayout::class.java).single().let { "Witaj!" in texts(it) } }
        val header = rows(activity, BrowseHeaderItemLayout::class.java).single()
        // Order as read: the title, the message count 4, the unseen badge 1, then Witaj!.
        assertEquals(listOf("Messages", "4", "1", "Witaj!"), texts(header))
        // The overlay laid over the header takes the tap.
        header.findViewById<View>(R.id.browse_header_overlay).performClick()
        // The started intent is built into a ContainerActivity so that its toolbar title can be
        // read.
        val inbox = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Messages", inbox.findViewById<android.widget.Toolbar>(R.id.list_toolbar).title)
        // header still points to the shelf's row, so this checks that opening the inbox removed
        // the badge from the screen left behind.
        waitUntil { listOf("Messages", "4", "Witaj!") == texts(header) }
    }

    @Test
    fun browseHeaderDownloadStateShowsLowSpaceFirstABlockingRequirementAsAnErrorAndOtherwiseTheProgress() {
        // Only the header view is used; its showDownloadProgress is called directly below, with no
        // download running.
        val header = rows(openList("/user/shelf"), BrowseHeaderItemLayout::class.java).single()
        val subtitle = header.findViewById<TextView>(R.id.browse_header_subtitle)
        val error = header.findViewById<View>(R.id.browse_header_error_image)
        // Wraps a state in a DownloadProgress with progress 40 and the label 2/5; lowSpace is off
        // unless passed.
        fun show(state: DownloadState, lowSpace: Boolean = false) =
            header.showDownloadProgress(DownloadProgress(state, 40f, "2/5", lowSpace))

        // Low space comes before even a blocking requirement: the subtitle shows the low-space
        // text and the error image shows.
        show(DownloadState.RequirementsNotMet(true, R.string.list_error), lowSpace = true)
        assertEquals(app.getString(R.string.download_free_space_too_low) to View.VISIBLE, subtitle.text.toString() to error.visibility)
        // Without low space, a blocking requirement shows its own string resource as the subtitle,
        // with the error image.
        show(DownloadState.RequirementsNotMet(true, R.string.list_error))
        assertEquals("Could not load the list" to View.VISIBLE, subtitle.text.toString() to error.visibility)
        // A requirement that is not blocking shows as progress: the info text, a colon and the 2/5
        // label. The error image is gone and the pie gets the 40.
        show(DownloadState.RequirementsNotMet(false, R.string.list_error))
        assertEquals("${app.getString(R.string.download_progress_info)}: 2/5" to View.GONE, subtitle.text.toString() to error.visibility)
        assertEquals(40f, header.findViewById<PieProgressView>(R.id.browse_header_pie_progress).progress)
        // Once completed, the subtitle is hidden and the header image shows.
        show(DownloadState.Completed)
        assertEquals(View.GONE to View.VISIBLE, subtitle.visibility to header.findViewById<View>(R.id.browse_header_image).visibility)
    }
}
