/*
 * The test binds two widget ids to WidgetProvider in Robolectric's AppWidgetManager shadow. It
 * broadcasts the update action for both ids to the app's own package and runs the main looper so
 * the provider handles it. It then checks that each widget shows only the text Elnetec and that
 * tapping one starts MainActivity.
 */
package com.elnetec.domain.feature.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget as the launcher asks it to draw. */
@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    @Test
    fun updateBroadcastDrawsEveryWidgetAndATapOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val ids = intArrayOf(7, 8)
        // Binding registers both ids with WidgetProvider; otherwise the shadow would have no views
        // to return for them.
        ids.forEach { widgets.bindAppWidgetId(it, ComponentName(app, WidgetProvider::class.java)) }

        // setPackage keeps the broadcast within the app's own receivers.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        // Runs the queued broadcast, so the widgets are drawn before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        ids.forEach { assertEquals(listOf("Elnetec"), texts(widgets.getViewFor(it))) }
        // Either widget would do; 8 is tapped, and MainActivity must be the next activity started.
        widgets.getViewFor(8).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
