/*
 * Passes a banner-stack element's args straight to its view, and sends a tap on the element to its
 * deeplink, never marked as coming from a notification.
 */
package com.microsoft.clarity.bannerstack

import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a banner-stack element: shows its args; a tap opens the banner's deeplink. */
class ScreenSectionBannerStackElementPresenter(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: h) :
    d<ScreenSectionBannerStackElementView>(schedulersProvider) {

    /**
     * Null args reach the view unchanged.
     */
    fun bindArgs(view: ScreenSectionBannerStackElementView, args: ScreenSectionBannerStackElementArgs?) = view.setData(args)

    /**
     * Every tap opens the element's deeplink; nothing else is checked first.
     */
    fun onElementClicked(element: ScreenSectionBannerStack.Element) =
        deeplinkNavigator.open(element.deeplink, fromNotification = false)
}
