/*
 * Tracks the top FragmentActivity by registering for application-wide lifecycle callbacks in its
 * constructor, so it sees only activities created after it exists. Creation and resume set the
 * reference, and destruction clears it only when the destroyed activity is the one held.
 */
package com.microsoft.clarity.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Follows the activity on top, which the navigators open screens from. */
class CurrentActivity(app: Application) : Application.ActivityLifecycleCallbacks {

    /** The activity created or resumed last, while it lives. */
    var activity: FragmentActivity? = null
        private set

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
    override fun onActivityResumed(activity: Activity) = track(activity)
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops an older activity's destruction from wiping a newer one: if B
        // resumes and A is destroyed afterwards, B stays tracked.
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private fun track(activity: Activity) {
        // A plain Activity is ignored, and the previous FragmentActivity stays tracked.
        if (activity is FragmentActivity) this.activity = activity
    }
}
