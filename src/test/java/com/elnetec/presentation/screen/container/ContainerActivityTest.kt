/*
 * Tests ContainerActivity, which hosts one fragment chosen by its Args, against a local ApiServer.
 * start builds the activity with a list fragment for the catalog screen link and varies
 * forceHomeAsUp and closeOnDeeplink. One test checks the hosted fragment's arguments and the close
 * button. The other opens a deeplink through the app component's deeplinkNavigator and checks that
 * only the activity started with closeOnDeeplink set finishes.
 */
package com.elnetec.presentation.screen.container

import android.content.Intent
import android.view.View
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.list.ListFragment
import com.elnetec.texts
import com.elnetec.waitFor
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.args.HasArgs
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

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
    }

    @After
    fun tearDown() = ApiServer.stop()

    /**
     * forceHomeAsUp is nullable. The tests show that true gives a visible bar with a close button
     * and null leaves the bar GONE.
     */
    private fun start(forceHomeAsUp: Boolean?, closeOnDeeplink: Boolean) = Robolectric.buildActivity(
        ContainerActivity::class.java,
        Intent(app, ContainerActivity::class.java).putExtra(
            HasArgs.ARGS_KEY,
            ContainerActivity.Args(b.LIST, b.listArgs("/screens/catalog"), forceHomeAsUp, closeOnDeeplink),
        ),
    ).setup().get()

    @Test
    fun hostsAFragmentOfTheGivenTypeWithItsArgsAndTheCloseButtonClosesIt() {
        val activity = start(forceHomeAsUp = true, closeOnDeeplink = false)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_content)!!
        // The fragment's arguments hold a ListViewState under HasArgs.ARGS_KEY whose link is the
        // one passed to start.
        assertEquals("/screens/catalog", fragment.requireArguments().getParcelable<ListViewState>(HasArgs.ARGS_KEY)!!.link)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_bar).visibility)
        activity.findViewById<View>(R.id.container_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesOnADeeplinkOnlyWhenAskedTo() {
        val deeplinks = (app.E0() as AppComponent).deeplinkNavigator
        val staying = start(forceHomeAsUp = null, closeOnDeeplink = false)
        assertEquals(View.GONE, staying.findViewById<View>(R.id.container_bar).visibility)
        // The activity without closeOnDeeplink ignores the deeplink and stays open.
        deeplinks.open("elnetec://category/ca2", fromNotification = false)
        assertFalse(staying.isFinishing)
        val closing = start(forceHomeAsUp = null, closeOnDeeplink = true)
        deeplinks.open("elnetec://category/ca2", fromNotification = false)
        assertTrue(closing.isFinishing)
        // The deeplink is served by starting a new ContainerActivity, while the activity that
        // asked to close on a deeplink finishes.
        assertEquals(ContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
