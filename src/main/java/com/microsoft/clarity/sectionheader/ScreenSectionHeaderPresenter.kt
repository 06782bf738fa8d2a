package com.microsoft.clarity.sectionheader

import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a section header: shows its args; its button opens the header's deeplink. */
class ScreenSectionHeaderPresenter(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: h) :
    d<ScreenSectionHeaderView>(schedulersProvider) {

    fun onArgs(view: ScreenSectionHeaderView, args: ScreenSectionHeaderArgs?) = view.setData(args)

    fun onButtonClicked(header: ScreenSectionHeader) {
        header.deeplink?.let { deeplinkNavigator.open(it, fromNotification = false) }
    }
}
