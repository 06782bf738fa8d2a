/*
 * Pushes one RemoteViews, the widget layout with a tap that opens MainActivity, to every placed
 * WidgetProvider widget. No app state is read.
 */
package com.microsoft.clarity.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.elnetec.R
import com.elnetec.domain.feature.widget.WidgetProvider
import com.elnetec.presentation.screen.main.MainActivity

/** Draws the app's home-screen widgets. */
class WidgetUpdater(private val context: Context) {
    /** Redraws every widget: the app's name, and a tap opens the app. */
    fun update() {
        val manager = AppWidgetManager.getInstance(context)
        // The array is empty when no widget is placed, and updateAppWidget then changes nothing.
        val ids = manager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
        // FLAG_IMMUTABLE means whoever fires it cannot alter the intent.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val views = RemoteViews(context.packageName, R.layout.widget).apply {
            setOnClickPendingIntent(R.id.widget_root, open)
        }
        manager.updateAppWidget(ids, views)
    }
}
