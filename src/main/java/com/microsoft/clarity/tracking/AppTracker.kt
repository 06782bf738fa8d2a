/*
 * Implementations decide where events and screen names go.
 */
package com.microsoft.clarity.tracking

/** Reports the app's events and screens. */
interface AppTracker {
    fun track(event: TrackingEvent)

    fun trackScreen(screen: String)
}
