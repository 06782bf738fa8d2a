package com.microsoft.clarity.nf

import com.elnetec.data.memory.entity.RecentSearch
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.recentsearch.RecentSearches
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single

/** Presenter of a recent-search row: [t] searches again, [s] removes the search. */
class c(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator, private val recentSearches: RecentSearches) :
    com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    fun t(recentSearch: RecentSearch) = activityNavigator.openSearch(recentSearch.query)

    fun s(recentSearch: RecentSearch) = applySchedulers(Single.fromCallable { recentSearches.remove(recentSearch) }).execute()
}
