package com.microsoft.clarity.rf

import com.microsoft.clarity.nm.d
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.tracking.AppTracker
import com.microsoft.clarity.tracking.TrackingEvent
import com.microsoft.clarity.navigation.ActivityNavigator

/** Presenter of the search box: a tap opens the search. */
class c(schedulersProvider: SchedulersProvider, private val appTracker: AppTracker, private val activityNavigator: ActivityNavigator) :
    d<f>(schedulersProvider) {

    fun onSearchClicked() {
        appTracker.track(TrackingEvent.SearchOpened)
        activityNavigator.openSearch()
    }
}
