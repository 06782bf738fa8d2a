/*
 * Passes carousel args straight to the view, logs each displayed banner's tracking id at debug
 * level through Timber, and sends a tapped banner's deeplink to the navigator as not coming from a
 * notification.
 */
package com.microsoft.clarity.carousel

import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider
import timber.log.Timber

/** Presenter of a banner carousel: shows its args; a banner tap opens the banner's deeplink. */
class BannerCarouselPresenter(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: h) : d<BannerCarouselView>(schedulersProvider) {

    /**
     * Null args reach the view unchanged.
     */
    fun loadData(view: BannerCarouselView, args: BannerCarouselArgs?) = view.setData(args)

    fun onBannerDisplayed(element: ScreenSectionBannerCarousel.Element) = Timber.d("Banner shown %s", element.trackingId)

    fun onBannerClicked(element: ScreenSectionBannerCarousel.Element) =
        deeplinkNavigator.open(element.deeplink, fromNotification = false)
}
