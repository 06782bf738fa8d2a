/*
 * Runs the clearing of recent searches as a one-shot Single through the presenter base, with
 * nothing sent back to the view.
 */
package com.microsoft.clarity.bf

import com.microsoft.clarity.nm.f
import com.microsoft.clarity.recentsearch.RecentSearches
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single

/** Presenter of the recent searches' footer: [clearRecentSearches] clears them all. */
class c(schedulersProvider: SchedulersProvider, private val recentSearches: RecentSearches) : com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    /**
     * The callable wraps recentSearches.clear, so the clearing happens when the Single runs.
     */
    fun clearRecentSearches() = applySchedulers(Single.fromCallable { recentSearches.clear() }).execute()
}
