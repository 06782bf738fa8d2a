/*
 * Checks the product card opened from the home screen against the local ApiServer. Each test signs
 * in, taps a product in MainActivity's grid through openFromHome and builds the ContainerActivity
 * that the tap started. It then reads the card's texts through card() or its views by id. Server
 * state such as favourites, reviews or a stored play progress is set up before the card opens, and
 * the optional beforeOpen hook can change it between the tap and the build. openedContainer and
 * the companion's EPISODES set serve tests that follow a second screen or filter the card's texts
 * down to episode titles.
 */
package com.elnetec.presentation.screen.sku

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.elnetec.presentation.screen.list.view.marker.MarkerLayout
import com.elnetec.presentation.screen.sku.cover.SkuCoverLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.signIn
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.api.request.RateAndReviewProductCommand
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.presentation.common.widget.PieProgressView
import com.raizlabs.android.dbflow.config.FlowManager
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.texts
import com.elnetec.waitUntil
import com.elnetec.rows
import android.widget.TextView
import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout
import com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout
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
import org.robolectric.shadows.ShadowDialog

/** The product card, opened by a product tap on the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SkuFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so every use casts whatever app.E0() returns at that moment.
     */
    private val component get() = app.E0() as AppComponent

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Taps [name] in the home screen's product grid and opens the container it starts. */
    private fun openFromHome(name: String, beforeOpen: () -> Unit = {}): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The grid is only walked once its adapter has items.
        waitUntil { main.findViewById<RecyclerView?>(R.id.product_grid_list)?.adapter?.itemCount?.let { it > 0 } == true }
        val grid = main.findViewById<RecyclerView>(R.id.product_grid_list)
        (0 until grid.adapter!!.itemCount).map { position ->
            grid.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // Each position is scrolled into view and the looper idled first, so the holder
            // exists; the first row containing the name is tapped and the walk fails if no row
            // matches.
            grid.findViewHolderForAdapterPosition(position)!!.itemView
        }.first { name in texts(it) }.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        // Runs after the tap but before the container is built, so a test can change the server in
        // between.
        beforeOpen()
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    private fun card(activity: FragmentActivity): List<String> {
        // Idles first so rows bound since the last read count, and gives an empty list while the
        // recycler is not yet in the layout.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<View?>(R.id.sku_recycler)?.let(::texts).orEmpty()
    }

    @Test
    fun audiobookTapOpensItsCardWithCoverAndDetails() {
        val activity = openFromHome("Cyberiada")
        waitUntil { "Author" in card(activity) }
        val texts = card(activity)
        assertEquals("Cyberiada", texts.first())
        // The six texts from Author on are the credits as label and value pairs, in that order.
        assertEquals(listOf("Author", "Stanisław Lem", "Narrator", "Jan Kowalski", "Publisher", "Wydawnictwo Lokalne"),
            texts.subList(texts.indexOf("Author"), texts.indexOf("Author") + 6))
        // The pack it is in shows as a chip.
        assert("Opowieści o robotach" in texts)
    }

    @Test
    fun theCardShowsItsSkeletonUntilTheProductLoads() {
        // With the server stopped the product never loads, so the card keeps its two skeleton
        // rows: a cover and a marker.
        val activity = openFromHome("Cyberiada") { ApiServer.stop() }
        val rows = activity.findViewById<RecyclerView>(R.id.sku_recycler)
        waitUntil { rows.adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SkuCoverLayout::class.java, MarkerLayout::class.java), (0..1).map { rows.getChildAt(it).javaClass })
    }

    @Test
    fun packTapOpensItsEpisodesWhichLoadTheNextPageAndResortOnAChosenOrder() {
        val activity = openFromHome("Opowieści o robotach")
        // Oldest first for a cycle; the footer loads the second page.
        waitUntil { "Dzienniki gwiazdowe" in card(activity) }
        val texts = card(activity)
        assertEquals("Opowieści o robotach", texts.first())
        // From the first Parts come the Parts and Details tabs, the section header, the current
        // sort label and the first episode.
        assertEquals(listOf("Parts", "Details", "Parts", "Oldest first", "Solaris"), texts.subList(texts.indexOf("Parts"), texts.indexOf("Parts") + 5))
        assertEquals(listOf("Solaris", "Bajki robotów", "Cyberiada", "Dzienniki gwiazdowe"), texts.filter { it in EPISODES })

        activity.findViewById<View>(R.id.section_header_sort).performClick()
        // The sort tap opens an AlertDialog; its first item reverses the episodes and changes the
        // label to Newest first.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0)
        waitUntil { card(activity).filter { it in EPISODES } == listOf("Dzienniki gwiazdowe", "Cyberiada", "Bajki robotów", "Solaris") }
        assert("Newest first" in card(activity))

        // The details tab swaps the episodes for the pack's details; the parts tab brings them back.
        activity.findViewById<View>(R.id.tab_changer_right).performClick()
        waitUntil { card(activity).none { it in EPISODES } }
        activity.findViewById<View>(R.id.tab_changer_left).performClick()
        waitUntil { card(activity).any { it in EPISODES } }
    }

    @Test
    fun coverShowsThePlayProgressAndItsFavouriteToggleAddsTheProductToTheUsersFavourites() {
        // A play progress stored locally for a4 before the card opens; the cover's pie shows its
        // value of 50.
        FlowManager.h(PlayProgress::class.java).save(PlayProgress("a4", 500, 50))
        val activity = openFromHome("Cyberiada")
        waitUntil { "Author" in card(activity) }
        assertEquals(50f, activity.findViewById<PieProgressView>(R.id.play_progress_view).progress)

        val favourite = activity.findViewById<DetailsActionView>(R.id.favourite_action)
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_off }
        favourite.performClick()
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_on }
        // After the toggle, the server's favourites hold only a4.
        assertEquals(listOf("a4"), component.apiService.getProductsPage("user/favourites").blockingGet().items.map { it.id })
    }

    @Test
    fun aFavouriteBeyondTheFirstPageOfFavouritesShowsAsOne() {
        // Newest first, three a page: Cyberiada, added first, is on the second page.
        listOf("a4", "a1", "a2", "a3").forEach { component.apiService.send(AddToFavouritesCommand(it)).blockingAwait() }
        val activity = openFromHome("Cyberiada")
        val favourite = activity.findViewById<DetailsActionView>(R.id.favourite_action)
        // The toggle is on although a4 lies on the second page of favourites, so the card looks
        // further than the first page.
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_on }
    }

    @Test
    fun theAudiobooksReviewsShowOnItsCardAndTheToggleHidesAReviewsText() {
        // The review is posted to the server before the card opens, so it arrives with the card's
        // first load.
        component.apiService.send(RateAndReviewProductCommand("a4", "Świetna książka", "Ola", 5)).blockingAwait()
        val activity = openFromHome("Cyberiada")
        waitUntil { "Świetna książka" in card(activity) }
        // The review row is the parent of its text view; its last three texts are the review, its
        // author and the Block action.
        val row = activity.findViewById<View>(R.id.product_review_text).parent as View
        assertEquals(listOf("Świetna książka", "Ola", "Block"), texts(row).takeLast(3))

        // Blocking replaces the review's text with a hidden-review notice and turns the action
        // into Unblock.
        activity.findViewById<View>(R.id.product_review_block).performClick()
        waitUntil { "Świetna książka" !in card(activity) }
        assertEquals(listOf("This review is hidden because you blocked it.", "Blocked review", "Unblock"), texts(row).takeLast(3))
    }

    @Test
    fun theServedLicenseShowsItsBadgeWithTheClubIconAndAnUnlicensedTitleOffersToGainAccess() {
        // Cyberiada is served with a promotion license, so its badge, club icon and download show
        // while gain access stays gone.
        val promoted = openFromHome("Cyberiada")
        waitUntil { "Free in a promotion" in card(promoted) }
        assertEquals(View.VISIBLE, promoted.findViewById<View>(R.id.sku_cover_club_icon).visibility)
        assertEquals(View.VISIBLE, promoted.findViewById<View>(R.id.sku_cover_download).visibility)
        assertEquals(View.GONE, promoted.findViewById<View>(R.id.sku_cover_gain_access).visibility)

        val forSale = openFromHome("Dzienniki gwiazdowe")
        waitUntil { "Author" in card(forSale) }
        // Dzienniki gwiazdowe has no license, so the card offers a sample and shows gain access.
        assert(card(forSale).any { it.startsWith("Listen to a sample") })
        assertEquals(View.VISIBLE, forSale.findViewById<View>(R.id.sku_cover_gain_access).visibility)
    }

    @Test
    fun theAllReviewsHeaderCountsTheReviewsAndOpensThemPageByPage() {
        // Opened through the deep link navigator instead of the home grid; the container is built
        // from the start it records.
        component.deeplinkNavigator.open("elnetec://audiobook/a1", fromNotification = false)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { "All reviews" in card(activity) }
        val rows = activity.findViewById<RecyclerView>(R.id.sku_recycler)
        // single() fails unless exactly one bound row is a BrowseHeaderItemLayout.
        val header = (0 until rows.childCount).map(rows::getChildAt).filterIsInstance<BrowseHeaderItemLayout>().single()
        waitUntil { "Arcydzieło." in texts(header) }
        // The header shows its title, the review count and the first review's text.
        assertEquals(listOf("All reviews", "4", "Arcydzieło."), texts(header))

        header.findViewById<View>(R.id.browse_header_overlay).performClick()
        val reviews = openedContainer()
        fun shown() = rows(reviews, ProductReviewLayout::class.java).map { it.findViewById<TextView>(R.id.product_review_text).text.toString() }
        // Reaches four only once the reviews screen has loaded all of them page by page.
        waitUntil { shown().size == 4 }
        assertEquals(listOf("Arcydzieło.", "Trudna, ale warta.", "Świetny lektor.", "Za długa."), shown())
    }

    private fun openedContainer(): FragmentActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    private companion object {
        /**
         * Used to filter the card's texts down to episode titles in their shown order.
         */
        val EPISODES = setOf("Solaris", "Bajki robotów", "Cyberiada", "Dzienniki gwiazdowe")
    }
}
