/*
 * Presenter that fills a container activity with one fragment and may give it a close bar. The
 * activity calls start each time it is created, passing whether it was restored, and calls close
 * when its close button is tapped.
 */
package com.microsoft.clarity.ge

import android.os.Parcelable
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.FragmentNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d as BasePresenter

/** The container screen's presenter: shows the fragment it was opened for; the close button closes it. */
class c(
    schedulersProvider: SchedulersProvider,
    private val fragmentNavigator: FragmentNavigator,
    private val activityNavigator: ActivityNavigator,
) : BasePresenter<d>(schedulersProvider) {

    /** Shows a fragment of [type] with [args] unless [restored] (the fragment manager restores it then). */
    fun start(view: d, restored: Boolean, type: b, args: Parcelable) {
        // Runs only on the first creation of the screen; a recreated screen keeps the fragment it
        // already had.
        if (!restored) fragmentNavigator.showContent(type, args)
        // Checked on every start, restored or not, so a recreated screen shows its close bar
        // again.
        if (view.isHomeAsUpForced()) view.showCloseBar()
    }

    /** Closes the screen. */
    fun close() = activityNavigator.close()
}
