/*
 * Injects the widget provider's dependencies lazily: the first broadcast triggers a one-time
 * injection through the application component.
 */
package com.elnetec.domain.feature.widget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import com.microsoft.clarity.dp.applicationComponent

/** Injector of the widget provider, implemented by the application's component. */
interface WidgetProvider_GeneratedInjector {
    fun injectWidgetProvider(provider: WidgetProvider)
}

/** The base Hilt generates for [WidgetProvider]: injects it once, as the first broadcast arrives. */
abstract class Hilt_WidgetProvider : AppWidgetProvider() {
    @Volatile
    private var injected = false

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        // Injection comes before super, so the callbacks that AppWidgetProvider dispatches see
        // injected fields.
        inject(context)
        super.onReceive(context, intent)
    }

    private fun inject(context: Context) {
        // Checked without the lock and again inside it, with injected volatile, so concurrent
        // first broadcasts inject exactly once and later ones skip the lock.
        if (!injected) synchronized(this) {
            if (!injected) {
                (applicationComponent(context) as WidgetProvider_GeneratedInjector).injectWidgetProvider(this as WidgetProvider)
                injected = true
            }
        }
    }
}
