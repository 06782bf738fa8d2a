/*
 * Runs user-facing list screens against a local ApiServer that is started and signed in before
 * each test and stopped after it, and checks the section views they show. The show helper pairs
 * the opened activity with the rows of one layout class. A test can use that first batch at once
 * and keep polling the activity for later rows. Some tests set up state first: recent searches by
 * opening query links, and downloaded media as files on disk plus DBFlow rows. Screens that taps
 * open are read back from the next started activity.
 */
package com.elnetec.presentation.screen.list.view

import android.content.Intent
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
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout
import com.elnetec.presentation.screen.list.view.mediaoutdated.MediaOutdatedLayout
import com.elnetec.presentation.screen.list.view.message.MessageLayout
import com.elnetec.presentation.screen.list.view.recommendcountdown.RecommendCountdownLayout
import com.elnetec.data.memory.entity.DownloadedMedia
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import com.elnetec.presentation.screen.list.view.recentsearch.RecentSearchLayout
import com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout
import com.elnetec.presentation.screen.list.view.removeaccount.RemoveAccountLayout
import com.microsoft.clarity.list.ListViewState
import com.elnetec.texts
import com.elnetec.waitUntil
import com.microsoft.clarity.ed.b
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

/** The inbox message, recent searches, countdown, register header, account removal and outdated media section views on their list screens. */
@RunWith(RobolectricTestRunner::class)
class UserSectionViewsTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so E0 is called and cast again each time component is used.
     */
    private val component get() = app.E0() as AppComponent

    @Before
    fun setUp() {
        // Every test here runs against this server. The removal test stops it partway through, and
        // tearDown calls stop again after each test.
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Shows the list at [link] in a ListFragment and waits until it holds a view of [type]; gives the views of [type]. */
    private fun <T : View> show(link: String, type: Class<T>) = openList(link).let { it to rows(it, type) }

    @Test
    fun inboxShowsTheUsersMessagesPageByPageWithTheUnseenMarkedAndTheExpiredDimmed() {
        // The inbox link is taken from the user that the api returns, and blockingGet waits for
        // it.
        val inbox = component.apiService.getUser().blockingGet().linkInbox
        // Only the activity is kept, because more rows arrive after the first page.
        val activity = show(inbox, MessageLayout::class.java).first
        // The stand-in server pages three messages; the footer's showing loads the fourth.
        waitUntil { rows(activity, MessageLayout::class.java).size == 4 }
        // Read again after the wait, since the earlier list held only the first page.
        val rows = rows(activity, MessageLayout::class.java)
        // drop(1) skips each row's first text so that only the title and body are compared; the
        // fourth row, from the later page, comes last.
        assertEquals(listOf("Aplikacja", "Nowa wersja aplikacji."), texts(rows[3]).drop(1))
        assertEquals(listOf(listOf("Witaj!", "Dziękujemy za dołączenie."), listOf("Nowość", "Posłuchaj Cyberiady.")),
            rows.take(2).map { texts(it).drop(1) })
        // Only the first message shows the unseen background.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.take(2).map { it.findViewById<View>(R.id.message_not_seen_background).visibility })
        // The third message is expired: it is dimmed to 0.54 alpha, it is not clickable, and its
        // date text includes the expired string.
        val expired = rows[2]
        assertEquals(0.54f, expired.alpha)
        assertFalse(expired.isClickable)
        assertTrue(expired.findViewById<TextView>(R.id.message_date).text.contains(app.getString(R.string.expired)))
        // A message that has not expired keeps full opacity.
        assertEquals(1f, rows[0].alpha)
    }

    /** Searches for each of [queries] in turn, then opens the search without a query. */
    private fun searchesThenSearchScreen(vararg queries: String): FragmentActivity {
        // Each query is opened as a products link and waited on for any view; the last link has an
        // empty query, which is the search screen itself.
        queries.forEach { show("/products?query=$it", View::class.java) }
        // first gives the search screen's activity, which the tests keep polling.
        return show("/products?query=", RecentSearchLayout::class.java).first
    }

    @Test
    fun searchScreenListsRecentSearchesNewestFirstATapSearchesAgainAndRemoveDropsOne() {
        val activity = searchesThenSearchScreen("Solaris", "Lalka")
        // The searches are stored in the background: the list shows them once they are all there.
        waitUntil { rows(activity, RecentSearchLayout::class.java).map(::texts) == listOf(listOf("Lalka"), listOf("Solaris")) }
        // Newest first: Lalka, searched last, comes before Solaris.
        val rows = rows(activity, RecentSearchLayout::class.java)

        // Tapping the Solaris row opens its products link again as a new list.
        rows[1].findViewById<View>(R.id.recent_search_row).performClick()
        // The !! fails the test if the started intent carries no FRAGMENT_ARGS.
        val args = shadowOf(activity).nextStartedActivity.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!
        assertEquals("/products?query=Solaris", (args.fragmentArgs as ListViewState).link)

        // Removing the first row, Lalka, leaves only Solaris.
        rows[0].findViewById<View>(R.id.recent_search_remove).performClick()
        waitUntil { rows(activity, RecentSearchLayout::class.java).map(::texts) == listOf(listOf("Solaris")) }
    }

    @Test
    fun clearFooterEmptiesTheRecentSearchesAndGoesAwayWithThem() {
        // With one saved search, the clear footer is present.
        val activity = searchesThenSearchScreen("Lalka")
        waitUntil { rows(activity, RecentSearchLayout::class.java).map(::texts) == listOf(listOf("Lalka")) }
        val footer = rows(activity, CleanRecentSearchesFooterLayout::class.java).single()
        // One tap on the footer's button clears every saved search.
        footer.findViewById<View>(R.id.clean_recent_searches_button).performClick()
        waitUntil { rows(activity, RecentSearchLayout::class.java).isEmpty() }
        // Checked once, after the searches are gone, so by then the footer must already be removed
        // too.
        assertTrue(rows(activity, CleanRecentSearchesFooterLayout::class.java).isEmpty())
    }

    @Test
    fun accountScreenShowsAnAnonymousUserTheRegisterHeaderWithItsSignInLink() {
        // Only the rows are kept from the pair; the account screen shows one register header.
        val (_, rows) = show("/screens/account", RegisterHeaderLayout::class.java)
        val description = rows.single().findViewById<TextView>(R.id.register_header_description)
        // The description and link strings are expected as a single text, joined by one space.
        assertEquals(listOf(app.getString(R.string.register_header_button),
            app.getString(R.string.register_header_description) + " " + app.getString(R.string.register_header_link)), texts(rows.single()))
        // The joined text must be a Spanned with exactly one ClickableSpan anywhere in it.
        assertEquals(1, (description.text as android.text.Spanned).getSpans(0, description.length(), android.text.style.ClickableSpan::class.java).size)
    }

    @Test
    fun accountRemovalShowsTheCatalogsAndSendsTheRequestShowingAFailure() {
        val (_, rows) = show("/screens/account", RemoveAccountLayout::class.java)
        val removal = rows.single()
        val status = removal.findViewById<TextView>(R.id.remove_account_status)
        val button = removal.findViewById<View>(R.id.remove_account_button)
        // The current catalog has its own label, and the other catalogs follow a bullet, so the
        // text ends with a space, a bullet, a space and Česko.
        assertEquals("Polska", removal.findViewById<TextView>(R.id.remove_account_catalog_label).text.toString())
        assertTrue(removal.findViewById<TextView>(R.id.remove_account_other_catalogs).text.endsWith(" \u2022 Česko"))
        assertEquals("Więcej w polityce prywatności.", removal.findViewById<TextView>(R.id.remove_account_footer).text.toString())
        // Before any request, the status already shows the done text.
        assertEquals(app.getString(R.string.remove_account_status_done), status.text.toString())

        // While the request runs, the button is disabled and the status reads in progress; the
        // button comes back enabled when the reply arrives, with the status at done.
        button.performClick()
        assertFalse(button.isEnabled)
        assertEquals(app.getString(R.string.remove_account_status_in_progress), status.text.toString())
        waitUntil { button.isEnabled }
        assertEquals(app.getString(R.string.remove_account_status_done), status.text.toString())

        // With the server stopped, the second request cannot be answered: the button still comes
        // back enabled, and the status is left at the in-progress text.
        ApiServer.stop()
        button.performClick()
        waitUntil { button.isEnabled }
        assertEquals(app.getString(R.string.remove_account_status_in_progress), status.text.toString())
    }

    @Test
    fun shelfOffersToRemoveOnlyTheDownloadsKeptPastTheOfflineLimit() {
        // Files are written under filesDir/media so that removal has real files to delete.
        val files = File(app.filesDir, "media").apply { mkdirs() }
        // Gives the moment n days before now; for example, days(31) is 31 × 86,400,000 ms earlier.
        val days = { n: Long -> Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(n)) }
        // The stand-in server allows 720 hours (30 days) offline.
        val old = DownloadedMedia("media:a1", File(files, "a1").apply { writeText("x") }.path, 1, days(31)).apply { save() }
        // a2, at 29 days, is inside the limit and has to survive; only a1, at 31 days, is past it.
        DownloadedMedia("media:a2", File(files, "a2").apply { writeText("x") }.path, 1, days(29)).save()

        // The shelf link comes from the user; only downloads past the limit get a
        // MediaOutdatedLayout row.
        val (activity, rows) = show(component.apiService.getUser().blockingGet().linkShelf, MediaOutdatedLayout::class.java)
        // Only a1's row is listed; args!! fails the test if a row has no args.
        assertEquals(listOf("media:a1"), rows.map { it.args!!.id })
        // One tap deletes the file of each listed download along with its database record, and the
        // section goes away.
        rows.single().findViewById<View>(R.id.media_outdated_remove_files).performClick()
        waitUntil { rows(activity, MediaOutdatedLayout::class.java).isEmpty() }
        assertFalse(File(old.storagePath).exists())
        // The table is read back with DBFlow's select, and only a2's record remains.
        assertEquals(listOf("media:a2"), (select from DownloadedMedia::class).s().queryList().map { it.mediaUri })
    }

    @Test
    fun recommendationCountdownCountsDownAndPausesAndResumesOnTaps() {
        // The countdown starts at 10 with the resumed label.
        val (_, rows) = show("/screens/recommended", RecommendCountdownLayout::class.java)
        val seconds = rows.single().findViewById<TextView>(R.id.recommend_countdown_seconds)
        val button = rows.single().findViewById<TextView>(R.id.recommend_countdown_button)
        assertEquals(listOf("10", app.getString(R.string.autoplay_resumed)), listOf(seconds.text.toString(), button.text.toString()))
        // One tick happens before the pause, so the pause is tested from 9.
        waitUntil { seconds.text.toString() == "9" }

        button.performClick()
        assertEquals(app.getString(R.string.autoplay_paused), button.text.toString())
        // Waits 1.5 seconds of wall time and then idles the main looper; the seconds must still
        // read 9, so nothing ticked while paused.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("9", seconds.text.toString())

        // A second tap resumes, and counting goes on down to 8.
        button.performClick()
        assertEquals(app.getString(R.string.autoplay_resumed), button.text.toString())
        waitUntil { seconds.text.toString() == "8" }
    }
}
