/*
 * Presenter that hands an item-sets element its args and turns a tap into a deeplink opened in the
 * app.
 */
package com.microsoft.clarity.gf

import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of an item-sets element: shows its args; a tap opens the element's deeplink. */
class d(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: h) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    /**
     * Null args are passed straight to the view.
     */
    fun onArgs(view: e, args: a?) = view.setData(args)

    /**
     * fromNotification is false, so the router opens the link in place instead of relaying it
     * through the main shell.
     */
    fun onElementClicked(element: ScreenSectionItemSets.Element) = deeplinkNavigator.open(element.deeplink, fromNotification = false)
}
