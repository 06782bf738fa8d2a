package com.microsoft.clarity.interactor

import com.elnetec.presentation.screen.list.ListAction
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.prefs.AppPrefs
import io.reactivex.rxjava3.core.Observable

class ObserveListChangesParams(val productId: String, val config: ListViewState, val data: ListData)

/** Reloads a product list, from its first page, each time the user changes the sort order, the club filter or the shelf tab. */
class ObserveListChangesInteractor(private val appPrefs: AppPrefs) {
    fun execute(params: ObserveListChangesParams): Observable<ListAction> =
        if (params.config.isScreen) Observable.never()
        else Observable.merge(appPrefs.sortOrderChanges(), appPrefs.clubFilterChanges(), appPrefs.favouritesShownChanges()).map {
            ListAction.GetData(GetListViewDataParams.Load(params.productId, params.config, params.data, true))
        }
}
