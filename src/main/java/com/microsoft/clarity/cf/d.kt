/*
 * Reads the club filter flag from the args and pushes it to the toggle view in a single call.
 */
package com.microsoft.clarity.cf

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a club toggle: shows the filter state of its args (off without args). */
class d(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    fun onArgs(view: e, args: a?) = view.setClubFilterEnabled(args?.isEnabled ?: false)
}
