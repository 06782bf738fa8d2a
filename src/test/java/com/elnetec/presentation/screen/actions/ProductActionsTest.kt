/*
 * Drives a product's card and the shelf's per-item actions sheet through Robolectric against a
 * local API server, checking both what the screens show and what the server then reports. Each
 * test starts the server on port 8917 and signs in first, and stops the server afterwards. Screens
 * are reached through openFromHome or shelf, which wait for the product grid to fill before any
 * row is looked up. gridItem scrolls row by row so each row is bound before its texts are read.
 * openSheet compares dialogs by identity, so it returns only the sheet that its own tap created.
 */
package com.elnetec.presentation.screen.actions

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.request.RegisterUserCommand
import com.elnetec.data.api.request.StartPlaybackCommand
import com.elnetec.openList
import com.elnetec.playbilling.StandInBillingClient
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.presentation.common.widget.GainAccessLayout
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A product's actions: its own rating and review and gaining access on the card, the actions sheet on the shelf. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProductActionsTest {

    /**
     * The Robolectric application, cast to App so that its component can be reached for server
     * calls.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter rather than a stored value, so each use reads the component's current apiService;
     * tests use it to change server state (registration, playback, subscription) outside the UI.
     */
    private val api get() = (app.E0() as AppComponent).apiService

    @Before
    fun setUp() {
        ApiServer.start(8917)
        // Every test starts with a session already open, so screens load without going through the
        // auth flow.
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Taps [name] in the home screen's product grid and opens the card it starts. */
    private fun openFromHome(name: String): FragmentActivity {
        // setup() runs create, start and resume, so the home screen begins loading its grid at
        // once.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A missing view, a missing adapter and an empty list all turn into null or false, and
        // only a grid with at least one item ends the wait.
        waitUntil { main.findViewById<RecyclerView?>(R.id.product_grid_list)?.adapter?.itemCount?.let { it > 0 } == true }
        // The click starts ContainerActivity through the app, and Robolectric records that intent
        // instead of launching it.
        gridItem(main, name).performClick()
        // Pops the recorded intent and builds the card from it, so the card gets the extras the
        // grid put there.
        return Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Scrolls to every position in turn and idles the looper, because RecyclerView binds only rows
     * near the viewport. map is eager, so every row is visited before first picks the one whose
     * texts contain the name. first throws NoSuchElementException when no row matches.
     */
    private fun gridItem(activity: FragmentActivity, name: String): View {
        val grid = activity.findViewById<RecyclerView>(R.id.product_grid_list)
        return (0 until grid.adapter!!.itemCount).map { position ->
            grid.scrollToPosition(position)
            // Runs the pending layout pass, so findViewHolderForAdapterPosition gets a bound
            // holder.
            shadowOf(Looper.getMainLooper()).idle()
            grid.findViewHolderForAdapterPosition(position)!!.itemView
        }.first { name in texts(it) }
    }

    /**
     * Returns an empty list while sku_recycler is not in the layout, so `in` checks fail quietly
     * during polling instead of throwing.
     */
    private fun card(activity: FragmentActivity) = activity.findViewById<View?>(R.id.sku_recycler)?.let(::texts).orEmpty()

    /**
     * Idles the main looper after fetching the dialog, so its content is laid out before callers
     * read it. Returns null when no dialog has been shown.
     */
    private fun latestDialog(): android.app.Dialog? = ShadowDialog.getLatestDialog().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Throws when the latest dialog is not an AlertDialog or has no message view, which is why
     * callers wrap it in runCatching while they poll.
     */
    private fun message() = (latestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun ratingABookFromItsCardShowsTheReviewRowAndNoStarsAreRefused() {
        val activity = openFromHome("Dzienniki gwiazdowe")
        waitUntil { activity.findViewById<View?>(R.id.sku_cover_reviews)?.isShown == true }
        activity.findViewById<View>(R.id.sku_cover_reviews).performClick()
        // Send starts disabled, because a rating with no star chosen is refused.
        val dialog = latestDialog() as AlertDialog
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(send.isEnabled)

        // Choosing a star enables Send; the review text is sent along with the rating.
        dialog.findViewById<View>(R.id.star4)!!.performClick()
        dialog.findViewById<EditText>(R.id.rate_review_text)!!.setText("Wciąga od pierwszej strony")
        send.performClick()
        // The text shows on the card only after the server has stored the review and the card has
        // reloaded.
        waitUntil { "Wciąga od pierwszej strony" in card(activity) }
        // A successful send also closes the rating dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun gainAccessShowsTheChannelsAndTheUnpaidAnswerAndAPaidSubscriptionIsRegistered() {
        val activity = openFromHome("Bajki robotów")
        waitUntil { activity.findViewById<View?>(R.id.sku_cover_gain_access)?.isShown == true }
        // Repeats the whole purchase path each time it is called: it opens the gain-access dialog,
        // waits for its row, checks that the row offers the subscription, and taps the overlay
        // that covers the row.
        fun subscribe() {
            activity.findViewById<View>(R.id.sku_cover_gain_access).performClick()
            waitUntil { latestDialog()?.findViewById<GainAccessLayout?>(R.id.gain_access_row) != null }
            val row = latestDialog()!!.findViewById<GainAccessLayout>(R.id.gain_access_row)
            assertEquals("Listen with the club subscription", texts(row).first())
            row.findViewById<View>(R.id.overlayView).performClick()
        }
        // Google Play sells to a signed-in user only.
        subscribe()
        // First attempt, made by the anonymous user: the app refuses and asks the user to sign in.
        waitUntil { runCatching { message() }.getOrNull() == "Sign in to buy the subscription." }

        // Registers through the API instead of the auth screen; blockingGet waits for the server's
        // answer before the next attempt.
        api.authenticate(RegisterUserCommand("ola@example.com", "haslo123", true, false)).blockingGet()
        subscribe()
        // Second attempt, with no paid result queued: the purchase ends unpaid.
        waitUntil { runCatching { message() }.getOrNull() == "The purchase was not completed; nothing was paid." }

        // Makes the next purchase succeed with this order id, so the third attempt is the one that
        // registers the subscription.
        StandInBillingClient.payNextPurchase("GPA.0001")
        subscribe()
        waitUntil { "Included in your plan" in card(activity) }
        // Checks the server's record as well as the card, so the registration is known to have
        // reached the backend.
        assert(api.getSubscription("user/subscription").blockingGet().is_active)
    }

    @Test
    fun buyingAnAudiobookOnceOpensItsPurchasePageInTheBrowser() {
        val activity = openFromHome("Dzienniki gwiazdowe")
        waitUntil { activity.findViewById<View?>(R.id.sku_cover_gain_access)?.isShown == true }
        activity.findViewById<View>(R.id.sku_cover_gain_access).performClick()
        val row = waitFor { latestDialog()?.findViewById<GainAccessLayout?>(R.id.gain_access_row) }
        // This title is for sale, so the row offers a purchase instead of the subscription.
        assertEquals("Buy this audiobook", texts(row).first())
        row.findViewById<View>(R.id.overlayView).performClick()
        // waitFor polls until the purchase has started an activity, then returns its intent.
        val page = waitFor { shadowOf(app).nextStartedActivity }
        // Comparing pairs checks the action and the URL in one assertion and shows both when it
        // fails.
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:8917/purchase/a5", page.action to page.dataString)
        // Fetches the URL from the local server, confirming it serves this product's page.
        assert("<h1>Dzienniki gwiazdowe</h1>" in java.net.URL(page.dataString).readText())
    }

    /** The shelf's recent tab, after the user played [ids]. */
    private fun shelf(vararg ids: String): FragmentActivity {
        // Starting playback through the API puts each id on the recently played list before the
        // shelf opens.
        ids.forEach { api.send(StartPlaybackCommand(it)).blockingAwait() }
        // Waits until the grid holds exactly ids.size rows; an earlier shelf entry or a repeated
        // id would keep the count from matching.
        return openList("/user/shelf").also { activity ->
            waitUntil { activity.findViewById<RecyclerView?>(R.id.product_grid_list)?.adapter?.itemCount == ids.size }
        }
    }

    private fun openSheet(activity: FragmentActivity, name: String): android.app.Dialog {
        // Remembers the dialog shown before the tap, so a sheet left open by an earlier openSheet
        // call is not mistaken for the new one.
        val before = ShadowDialog.getLatestDialog()
        gridItem(activity, name).findViewById<View>(R.id.product_grid_actions).performClick()
        // The identity check (!==) waits for a different dialog object, not an equal one.
        return waitFor { latestDialog()?.takeIf { it !== before } }
    }

    @Test
    fun theSheetOffersListenAndDownloadOnlyForALicensedAudiobook() {
        // Shelf with one free title and one title that is for sale, so both outcomes can be
        // compared.
        val activity = shelf("a2", "a5")
        val rows = listOf(R.id.product_actions_listen, R.id.product_actions_download)
        val forSale = openSheet(activity, "Dzienniki gwiazdowe")
        // The title still for sale hides both Listen and Download.
        assertEquals(listOf(View.GONE, View.GONE), rows.map { forSale.findViewById<View>(it)!!.visibility })
        val free = openSheet(activity, "Lalka")
        // The free title shows both.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows.map { free.findViewById<View>(it)!!.visibility })
    }

    @Test
    fun theSheetsFavouriteChoiceAddsTheProductToTheShelfsFavourites() {
        val activity = shelf("a2")
        val favourite = openSheet(activity, "Lalka").findViewById<DetailsActionView>(R.id.favourite_action)
        // The favourite state loads asynchronously, so the test waits for the off icon before
        // tapping.
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_off }
        favourite.performClick()
        waitUntil { favourite.iconResId == R.drawable.ic_favourite_on }

        // The right tab lists favourites; the title appears there once the add has gone through.
        activity.findViewById<View>(R.id.tab_changer_right).performClick()
        waitUntil { "Lalka" in texts(activity.findViewById(R.id.product_grid_list)) }
    }

    @Test
    fun removalFromRecentlyPlayedTakesTheProductOffTheRecentTab() {
        val activity = shelf("a2", "a5")
        openSheet(activity, "Lalka").findViewById<View>(R.id.product_actions_remove_recent)!!.performClick()
        // The grid drops from two rows to one.
        waitUntil { activity.findViewById<RecyclerView>(R.id.product_grid_list).adapter?.itemCount == 1 }
        assertEquals(listOf("Dzienniki gwiazdowe"), texts(activity.findViewById(R.id.product_grid_list)))
    }

    @Test
    fun theSheetsListenChoicePlaysTheProductInThePlayer() {
        val activity = shelf("a2")
        openSheet(activity, "Lalka").findViewById<View>(R.id.product_actions_listen)!!.performClick()
        // Reads the same component as api, here to reach the player's playlist.
        val component = RuntimeEnvironment.getApplication().let { (it as App).E0() as AppComponent }
        // state can be null before playback starts; the safe call then compares null to "a2" and
        // keeps the wait going.
        waitUntil { component.playedPlaylist.state?.audiobookId() == "a2" }
        // Listen also starts the player screen, popped here from the app's recorded activities.
        assertEquals(com.elnetec.presentation.screen.player.PlayerActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
