package com.microsoft.clarity.interactor

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.prefs.AppPrefs
import io.reactivex.rxjava3.core.Observable

class LoadMoreListViewDataParams(val config: ListViewState, val currentData: ListData)

/** The list with its next product page appended; nothing when there is no next page. */
class LoadMoreListViewDataInteractor(private val api: ApiService, private val appPrefs: AppPrefs) {
    fun execute(params: LoadMoreListViewDataParams): Observable<ListData> {
        val next = params.currentData.nextLink ?: return Observable.empty()
        val loaded = params.currentData.sections.filterIsInstance<ScreenSectionProductGrid>().flatMap { it.products }
        return api.getProductsPage(next).map { productList(params.config, loaded, it.toEntity(), appPrefs) }.toObservable()
    }
}
