/*
 * Logs at info level through Timber; each event is written as its toString, which data classes
 * fill with their fields.
 */
package com.microsoft.clarity.tracking

import timber.log.Timber

/** [AppTracker] writing each event and screen to the log, the app's only report channel here. */
class LogAppTracker : AppTracker {
    override fun track(event: TrackingEvent) = Timber.i("Event %s", event)

    override fun trackScreen(screen: String) = Timber.i("Screen %s", screen)
}
