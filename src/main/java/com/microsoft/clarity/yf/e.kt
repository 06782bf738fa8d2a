/*
 * Pages are indexes into f.values(). The presenter keeps no page of its own and goes by the index
 * the view reports.
 */
package com.microsoft.clarity.yf

import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d as BasePresenter

/** The first-run onboarding's presenter: Next moves on, and on the last step, or on Skip, the main shell opens. */
class e(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator) : BasePresenter<g>(schedulersProvider) {

    /** Shows the first step's button unless the screen was [restored] (the pager tells its own page then). */
    fun showFirstStep(view: g, restored: Boolean) {
        if (!restored) view.showStepButton(f.values().first())
    }

    /** Next on [page]: the next page, or the main shell after the last one. */
    fun onNextClicked(page: Int) {
        // If f has three entries, lastIndex is 2: Next on pages 0 and 1 advances, and on page 2 it
        // opens the main shell.
        if (page < f.values().lastIndex) dispatch { it.showNextPage() } else finish()
    }

    /** Skip on [page]: the main shell. */
    @Suppress("UNUSED_PARAMETER")
    fun onSkipClicked(page: Int) = finish()

    /** [page] was selected: its step's button shows. */
    fun onPageSelected(page: Int) = dispatch { it.showStepButton(f.values()[page]) }

    private fun finish() {
        // The main shell opens before this screen closes, both through the activity navigator.
        activityNavigator.openMain()
        activityNavigator.close()
    }
}
