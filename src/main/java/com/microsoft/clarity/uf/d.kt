/*
 * onArgs passes the args, null included, directly to the view's setData.
 */
package com.microsoft.clarity.uf

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a tab changer: shows its args; its host handles the tab taps. */
class d(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    fun onArgs(view: e, args: a?) = view.setData(args)
}
