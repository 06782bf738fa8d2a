package com.elnetec.presentation.screen.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        ApiServer.start(8917)
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Runs the main looper until [condition] holds; the API answers on other threads. */
    private fun <T : Any> waitFor(condition: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startShowsTheTabsAndTheStatusWhileOffline() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("Home", "Catalog", "Club", "Shelf"), texts(activity.findViewById(R.id.main_navigation)))
        assertEquals(listOf("No connection"), texts(activity.findViewById(R.id.main_status)))
    }

    @Test
    fun aDeeplinkDeliveredTwiceIsHandledOnce() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("elnetec://category/ca1"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(ContainerActivity::class.java.name, waitFor { app.nextStartedActivity }.component!!.className)
        controller.recreate()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
    }
}
