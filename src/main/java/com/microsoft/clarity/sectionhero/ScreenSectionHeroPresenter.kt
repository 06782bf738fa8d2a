package com.microsoft.clarity.sectionhero

import com.elnetec.data.memory.entity.ScreenSectionHero
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider
import timber.log.Timber

/** Presenter of a hero banner: shows its args; a tap on the banner or its button opens the element's deeplink. */
class ScreenSectionHeroPresenter(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: h) : d<ScreenSectionHeroView>(schedulersProvider) {

    fun onArgs(view: ScreenSectionHeroView, args: ScreenSectionHeroArgs?) = view.setData(args)

    fun onElementShown(element: ScreenSectionHero.Element) = Timber.d("Hero shown %s", element.trackingId)

    fun onElementClicked(element: ScreenSectionHero.Element, fromButton: Boolean) {
        Timber.d("Hero clicked %s, button %s", element.trackingId, fromButton)
        element.deeplink?.let { deeplinkNavigator.open(it, fromNotification = false) }
    }
}
