/*
 * Goes from the main shell into other screens: the club onboarding carousel, the account tab and
 * the search flow, against a local ApiServer with a signed-in user. The helpers build a set-up
 * shell, tap a tab by its child index in the navigation, and build the next started intent as a
 * ContainerActivity. container consumes that intent, so each call has to match exactly one screen
 * start.
 */
package com.elnetec.presentation.screen.main

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.clubonboarding.ClubOnboardingActivity
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.recentsearch.RecentSearchLayout
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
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
import org.robolectric.annotation.Config

/** Screens reached from the shell: the club onboarding, the account screen and a typed search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WaysInTest {
    /**
     * The shadow application, whose started-activity queue every helper and check in this class
     * reads.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    private fun shell() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Positions are child indexes in the navigation view; in these tests, 2 opens the club tab and
     * 4 the account tab.
     */
    private fun MainActivity.tab(position: Int) = findViewById<ViewGroup>(R.id.main_navigation).getChildAt(position).performClick()

    /**
     * waitFor repeats until an intent is queued, and that intent is then built into a
     * ContainerActivity after setup.
     */
    private fun container() = Robolectric.buildActivity(ContainerActivity::class.java, waitFor { app.nextStartedActivity }).setup().get()

    @Test
    fun theClubIntroOpensTheClubOnboardingWithItsStepsAndLogo() {
        val shell = shell()
        shell.tab(2)
        // The first child of the intro carousel's recycler is the card that is tapped; if either
        // lookup returns null, waitFor keeps polling.
        val intro = waitFor { shell.findViewById<View>(R.id.onboarding_intro_carousel)?.findViewById<RecyclerView>(R.id.banner_carousel_recycler)?.getChildAt(0) }
        intro.performClick()
        // The onboarding is its own activity, so it is built straight from the started intent
        // instead of through container().
        val onboarding = Robolectric.buildActivity(ClubOnboardingActivity::class.java, waitFor { app.nextStartedActivity }).setup().get()
        // The onboarding pager has two pages, and the args carry the club logo drawable.
        assertEquals(2, onboarding.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals(R.drawable.club_logo, onboarding.args.clubLogoResId)
        assertTrue("Join the club" in texts(onboarding.window.decorView))
    }

    @Test
    fun theAccountTabShowsTheAccountScreen() {
        val shell = shell()
        shell.tab(4)
        // The account screen shows inside the shell's own content, with no new activity, once the
        // string Usuń konto appears.
        waitFor { texts(shell.findViewById(R.id.main_content)).takeIf { "Usuń konto" in it } }
    }

    @Test
    fun aQueryTypedInTheSearchListsTheProductsFoundAndIsKeptAsARecentSearch() {
        val shell = shell()
        // Tapping the search box opens the search screen as a container.
        waitFor { shell.findViewById<View>(R.id.search_box) }.performClick()
        val search = container()
        val field = search.findViewById<EditText>(R.id.list_search_field)
        // Submitting an empty field must start nothing, and assertNull checks the queue right
        // away.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(app.nextStartedActivity)

        // With text in the field, submitting starts a new container whose field already holds the
        // query.
        field.setText("Solaris")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = container()
        assertEquals("Solaris", found.findViewById<EditText>(R.id.list_search_field).text.toString())
        // Only Solaris is found, and Lalka must not be listed.
        waitFor { texts(found.findViewById(R.id.list_recycler)).takeIf { "Solaris" in it && "Lalka" !in it } }

        // Opening search again from the shell shows the submitted query as the only recent search.
        waitFor { shell.findViewById<View>(R.id.search_box) }.performClick()
        val recent = container()
        val kept = waitFor { rows(recent, RecentSearchLayout::class.java).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Solaris"), kept.map { texts(it).first() })
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val shell = shell()
        waitFor { shell.findViewById<View>(R.id.search_box) }.performClick()
        val field = container().findViewById<EditText>(R.id.list_search_field)
        // A query that matches no product.
        field.setText("Nieznany tytuł")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val empty = container().findViewById<View>(R.id.list_empty)
        // The empty view is polled until it is actually shown, and then its only text is the
        // nothing-found message.
        waitUntil { empty.isShown }
        assertEquals(listOf("Nothing found"), texts(empty))
    }
}
