/*
 * Home-screen widget receiver whose members Hilt injects. Both the update callback and the
 * options-change callback call the injected WidgetUpdater.
 */
package com.elnetec.domain.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import com.microsoft.clarity.widget.WidgetUpdater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppWidgetProvider::class)
class WidgetProvider : Hilt_WidgetProvider() {

  @Inject
  internal lateinit var widgetUpdater: WidgetUpdater

  /**
   * The widget id, manager and new options are not passed on, so the updater gets no hint of which
   * widget changed or how.
   */
  override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
    widgetUpdater.update()
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    widgetUpdater.update()
  }

}
