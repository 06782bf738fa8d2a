/*
 * onArgs passes the args, null included, straight to the view's setData and keeps no state.
 */
package com.microsoft.clarity.kf

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of an onboarding intro: shows its args. */
class d(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    fun onArgs(view: e, args: a?) = view.setData(args)
}
