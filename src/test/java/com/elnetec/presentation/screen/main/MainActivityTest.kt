/*
 * Starts the main shell activity under Robolectric against a local ApiServer with a signed-in
 * user. The tests check its tabs, status line and content, and how it handles incoming intents: a
 * voice search, a repeated deeplink, a push message and a tab deeplink. Screens the shell launches
 * are taken from the shadow application's started-activity queue and built as ContainerActivity or
 * MainActivity to read their contents. Content loads in the background, so the tests poll view
 * texts with waitFor until an expected string appears.
 */
package com.elnetec.presentation.screen.main

import android.app.SearchManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.openList
import android.os.Bundle
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.elnetec.domain.feature.firebase.MessagingService
import com.elnetec.presentation.screen.list.view.message.MessageLayout
import com.google.firebase.messaging.RemoteMessage
import com.elnetec.waitFor
import com.elnetec.presentation.screen.container.ContainerActivity
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.list.ListViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every section of a screen
class MainActivityTest {

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun startShowsTheTabsTheHomeScreenAndTheStatusWhileOffline() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the active network info makes the device look offline before the shell starts,
        // so the status shows the no-connection text.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab labels in order, with no unseen badge at start.
        assertEquals(listOf("Home", "Catalog", "Club", "Shelf", "Account"), texts(activity.findViewById(R.id.main_navigation)))
        assertEquals(listOf("No connection"), texts(activity.findViewById(R.id.main_status)))
        val content = activity.findViewById<View>(R.id.main_content)
        // Waiting for this string marks the home content as loaded; its sections and titles are
        // then checked together.
        val home = waitFor { texts(content).takeIf { "Szukaj tytułu lub autora" in it } }
        assertTrue(home.containsAll(listOf("Polecamy", "Nowości", "Cyberiada", "Na wieczór")))
    }

    @Test
    fun aTabTapShowsThatSectionsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<View>(R.id.main_content)
        waitFor { texts(content).takeIf { "Nowości" in it } }
        (activity.findViewById<ViewGroup>(R.id.main_navigation)).getChildAt(1).performClick()
        // Child index 1 of the navigation is the Catalog tab; its screen is in once Kategorie
        // shows and Nowości from home is gone.
        waitFor { texts(content).takeIf { "Kategorie" in it && "Nowości" !in it } }
    }

    @Test
    fun aVoiceSearchOpensTheProductsFoundForWhatWasSaid() {
        val intent = Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "cyber")
        // The running shell takes the intent itself (onNewIntent).
        val shell = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        // The manifest resolves this intent to MainActivity launched singleTop, which is why a
        // shell that is already running gets it through newIntent.
        assertEquals(MainActivity::class.java.name, shell.name)
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, shell.launchMode)
        // newIntent hands the search to the activity that is already set up instead of building
        // another.
        Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(intent)
        // The shell answers by starting a ContainerActivity list for the query.
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val container = Robolectric.buildActivity(ContainerActivity::class.java, started).setup().get()
        // Only matching products show: cyber finds Cyberiada but not Solaris.
        val found = waitFor { texts(container.window.decorView).takeIf { "Cyberiada" in it } }
        assertTrue("Solaris" !in found)
    }

    @Test
    fun aDeeplinkDeliveredTwiceIsHandledOnce() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("elnetec://category/ca1"))
        // The deeplink is delivered once at creation, and the shell starts the category list.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = waitFor { app.nextStartedActivity }
        assertEquals(ContainerActivity::class.java.name, started.component!!.className)
        val args = started.getParcelableExtra(HasArgs.ARGS_KEY, ContainerActivity.Args::class.java)!!
        assertEquals("/products?category=ca1", (args.fragmentArgs as ListViewState).link)
        // recreate() rebuilds the activity with its original intent, so the same deeplink arrives
        // a second time.
        controller.recreate()
        // A wall-time sleep followed by idling the looper gives delayed work a chance to run
        // before the queue is checked to be empty.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aPushRaisesTheShelfTabsUnseenCountAndOpeningTheInboxClearsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<View>(R.id.main_navigation)
        // setupService creates and starts the service, so onMessageReceived runs on a live
        // MessagingService.
        val push = Robolectric.setupService(MessagingService::class.java)
        // The bundle carries a notification title and body under the gcm.n keys.
        push.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Nowość"); putString("gcm.n.body", "Posłuchaj Cyberiady.")
        }))
        // The badge shows as its own text, 1, just before the Shelf label.
        waitFor { texts(tabs).takeIf { it == listOf("Home", "Catalog", "Club", "1", "Shelf", "Account") } }

        // Opening the inbox list is enough to remove the count from the tab bar.
        openList("/user/inbox")
        waitFor { texts(tabs).takeIf { it == listOf("Home", "Catalog", "Club", "Shelf", "Account") } }
    }

    @Test
    fun aMessagesTabDeeplinkOpensTheShellOnThatTab() {
        // The first row as laid out, unscrolled: a row scrolled out of the window drops its click subscription.
        val inbox = openList("/user/inbox").findViewById<RecyclerView>(R.id.list_recycler)
        // waitFor returns the first laid-out MessageLayout, and its card takes the click.
        waitFor { (0 until inbox.childCount).map(inbox::getChildAt).filterIsInstance<MessageLayout>().firstOrNull() }
            .findViewById<View>(R.id.message_card).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // The message's link points back into the shell: the started activity is MainActivity,
        // with the home link as its data.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("elnetec://home", started.dataString)

        // A new shell started with the club link opens on that tab: the current item is index 2
        // and Korzyści is in its content.
        val club = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("elnetec://club"))).setup().get()
        waitFor { texts(club.findViewById(R.id.main_content)).takeIf { "Korzyści" in it } }
        assertEquals(2, club.findViewById<AHBottomNavigation>(R.id.main_navigation).currentItem)
    }
}
