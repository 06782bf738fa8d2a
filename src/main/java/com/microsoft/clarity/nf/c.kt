/*
 * Handles taps on a recent-search row by delegating to ActivityNavigator and RecentSearches; it
 * never dispatches anything to its view.
 */
package com.microsoft.clarity.nf

import com.elnetec.data.memory.entity.RecentSearch
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.recentsearch.RecentSearches
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single

/** Presenter of a recent-search row: [onSearchClicked] searches again, [onRemoveClicked] removes the search. */
class c(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator, private val recentSearches: RecentSearches) :
    com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    /**
     * Opens a fresh search screen for the stored query, which openSearch URL-encodes into the list
     * link.
     */
    fun onSearchClicked(recentSearch: RecentSearch) = activityNavigator.openSearch(recentSearch.query)

    /**
     * Removal runs on the io scheduler as an anonymous subscription, which detaching the view
     * disposes; its result is discarded.
     */
    fun onRemoveClicked(recentSearch: RecentSearch) = applySchedulers(Single.fromCallable { recentSearches.remove(recentSearch) }).execute()
}
