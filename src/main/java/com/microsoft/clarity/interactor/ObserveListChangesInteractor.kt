/*
 * Turns setting and data changes into a reload action for a list screen. Each watched stream is
 * mapped to Unit and merged, and every emission becomes a GetData with a first-page Load and
 * refresh set to true. Streams a list does not depend on are replaced by ones that never emit. A
 * screen watches only account changes.
 */
package com.microsoft.clarity.interactor

import com.elnetec.presentation.screen.list.ListAction
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.mediaoutdated.OutdatedMedia
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.recentsearch.RecentSearches
import io.reactivex.rxjava3.core.Observable

class ObserveListChangesParams(val productId: String, val config: ListViewState, val data: ListData)

/**
 * Reloads a product list, from its first page, each time the user changes the sort order, the club filter or the
 * shelf tab, and the search without a query each time its recent searches change, the shelf each time an outdated
 * download goes or a product changes (one taken off the recently played), and a screen each time the account changes.
 */
class ObserveListChangesInteractor(
    private val appPrefs: AppPrefs,
    private val recentSearches: RecentSearches,
    private val outdatedMedia: OutdatedMedia,
    private val productChanges: com.microsoft.clarity.actions.ProductChanges,
) {
    fun execute(params: ObserveListChangesParams): Observable<ListAction> =
        if (params.config.isScreen) appPrefs.accountChanges().map {
            // With refresh set to true, the screen skips its ten-minute cache and fetches again.
            ListAction.GetData(GetListViewDataParams.Load(params.productId, params.config, params.data, true))
        }
        else Observable.merge(listOf(
            appPrefs.sortOrderChanges().map { }, appPrefs.clubFilterChanges().map { }, appPrefs.favouritesShownChanges().map { },
            if (params.config.searchQuery?.isBlank() == true) recentSearches.changes() else Observable.never(),
            if (params.config.isShelf) outdatedMedia.changes() else Observable.never(),
            if (params.config.isShelf) productChanges.changes().map { } else Observable.never(),
        )).map {
            // params.data is the data at the time of subscribe, not the latest.
            ListAction.GetData(GetListViewDataParams.Load(params.productId, params.config, params.data, true))
        }
}
