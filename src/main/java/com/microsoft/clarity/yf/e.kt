package com.microsoft.clarity.yf

import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d as BasePresenter

/** The first-run onboarding's presenter: Next moves on, and on the last step, or on Skip, the main shell opens. */
class e(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator) : BasePresenter<g>(schedulersProvider) {

    /** Shows the first step's button unless the screen was [restored] (the pager tells its own page then). */
    fun y(view: g, restored: Boolean) {
        if (!restored) view.M(f.values().first())
    }

    /** Next on [page]: the next page, or the main shell after the last one. */
    fun u(page: Int) {
        if (page < f.values().lastIndex) dispatch { it.j() } else finish()
    }

    /** Skip on [page]: the main shell. */
    @Suppress("UNUSED_PARAMETER")
    fun B(page: Int) = finish()

    /** [page] was selected: its step's button shows. */
    fun z(page: Int) = dispatch { it.M(f.values()[page]) }

    private fun finish() {
        activityNavigator.openMain()
        activityNavigator.close()
    }
}
