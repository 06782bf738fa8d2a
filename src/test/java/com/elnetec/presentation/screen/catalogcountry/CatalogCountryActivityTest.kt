/*
 * Drives the country-catalog screen under Robolectric against a local ApiServer that starts on
 * port 8917 before each test and stops after it, so every test begins with a reachable server
 * unless the test stops it. Activities are built from intents. nextStarted follows navigation one
 * screen at a time by waiting for the next activity start that the shadow application records. The
 * first test follows a fresh launch from MainActivity through the country choice and onboarding to
 * the home screen. The others cover an offline failure, a retry by tap or by a returning network,
 * and the forced-login route to the error screen.
 */
package com.elnetec.presentation.screen.catalogcountry

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.onboarding.OnboardingActivity
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.de.c
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class CatalogCountryActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start(8917)
    }

    @After
    fun tearDown() = ApiServer.stop()

    /**
     * Polls with waitFor until the shadow application reports a started activity.
     * nextStartedActivity removes each start it returns, so the next call waits for a later one.
     */
    private fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    /**
     * Puts args in the intent under HasArgs.ARGS_KEY and runs the whole create, start and resume
     * lifecycle with setup() before returning the activity.
     */
    private fun start(args: CatalogCountryActivity.Args) = Robolectric.buildActivity(CatalogCountryActivity::class.java,
        Intent(app, CatalogCountryActivity::class.java).putExtra(HasArgs.ARGS_KEY, args)).setup().get()

    @Test
    fun aFirstStartOffersTheCatalogsCurrentFirstAndConfirmSignsInAndLeadsThroughTheOnboardingToMain() {
        // On a first start, MainActivity must hand off to the country screen and finish itself, as
        // the next two assertions check.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = nextStarted()
        assertEquals(CatalogCountryActivity::class.java.name, intent.component!!.className)
        assertTrue(main.isFinishing)

        val activity = Robolectric.buildActivity(CatalogCountryActivity::class.java, intent).setup().get()
        waitUntil { "Polska" in texts(activity.binding.root) }
        // Exactly two texts, the one served country and the confirm label, so the screen shows
        // nothing else.
        assertEquals(listOf("Polska", "Continue"), texts(activity.binding.root))
        activity.binding.confirmButton.performClick()
        // Confirming finishes the country screen and starts the onboarding, whose first step title
        // is checked before it is skipped.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted()).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("Audiobooks for every moment"), texts(onboarding.findViewById(R.id.onboarding_step_title)))
        onboarding.findViewById<View>(R.id.onboarding_skip).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)

        // A fresh MainActivity now goes straight to the home content instead of the country
        // screen.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { texts(home.findViewById(R.id.main_content)).takeIf { "Nowości" in it } }
    }

    @Test
    fun aLoadFailedWhileOfflineIsRetriedOnceTheConnectionReturns() {
        // The server and the active network are both removed, so the first load fails while the
        // device counts as offline.
        ApiServer.stop()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        val activity = start(CatalogCountryActivity.Args(c.NO_USER))
        waitUntil { activity.binding.errorText.visibility == View.VISIBLE }
        assertEquals("No connection to the server\nTap to retry", activity.binding.errorText.text.toString())

        ApiServer.start(8917)
        // Calls onAvailable on every registered network callback to fake the connection coming
        // back. The screen must reload without a tap.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil { "Polska" in texts(activity.binding.root) }
    }

    @Test
    fun aLoadThatFailsAgainShowsTheErrorUntilATapRetries() {
        ApiServer.stop()
        val activity = start(CatalogCountryActivity.Args(c.NO_USER))
        waitUntil { activity.binding.errorText.visibility == View.VISIBLE }
        ApiServer.start(8917)
        // Gives any automatic retry time to run. Because no network return was signalled, the
        // error must stay up until the tap below.
        Thread.sleep(200)
        assertEquals(View.VISIBLE, activity.binding.errorText.visibility)
        activity.binding.errorText.performClick()
        waitUntil { "Polska" in texts(activity.binding.root) }
    }

    @Test
    fun aForcedLoginGoesToTheErrorScreenWithItsMessage() {
        // With forcedWpPrimeLogin set, the screen skips the catalog, finishes, and passes that
        // message to a ContainerActivity, where it must appear.
        val activity = start(CatalogCountryActivity.Args(c.NO_USER, forcedWpPrimeLogin = "Sign in with your account"))
        val intent = nextStarted()
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        assertTrue(activity.isFinishing)
        val error = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertTrue("Sign in with your account" in texts(error.window.decorView))
    }
}
