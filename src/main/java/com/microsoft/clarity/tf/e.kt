/*
 * onArgs forwards the args, null included, to the view's setData unchanged.
 */
package com.microsoft.clarity.tf

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a sort row: shows its args. */
class e(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<g>(schedulersProvider) {

    fun onArgs(view: g, args: a?) = view.setData(args)
}
