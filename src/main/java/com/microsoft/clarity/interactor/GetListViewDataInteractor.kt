package com.microsoft.clarity.interactor

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import io.reactivex.rxjava3.core.Single

sealed class GetListViewDataParams {
    /** The first page of [config]'s list; [refresh] when the user asked for fresh data. */
    data class Load(val productId: String, val config: ListViewState, val currentData: ListData?, val refresh: Boolean) :
        GetListViewDataParams()
}

/** A list screen's data from the API: a screen's sections, or the first page of a product list. */
class GetListViewDataInteractor(private val api: ApiService) {
    fun execute(params: GetListViewDataParams): Single<ListData> = when (params) {
        is GetListViewDataParams.Load -> if (params.config.isScreen) {
            api.getScreen(params.config.link).map { ListData(it.toEntity().sections) }
        } else {
            api.getProductsPage(params.config.link).map { productList(params.config, emptyList(), it.toEntity()) }
        }
    }
}

/** [config]'s product list: the products of [previous] pages and then those of [page], in one grid. */
internal fun productList(config: ListViewState, previous: List<Product>, page: ProductsPage) = ListData(
    listOf(ScreenSectionProductGrid(config.title?.let { ScreenSectionHeader(config.link, null, it, null, null, null) },
        null, previous + page.items)),
    page.linkNext,
)
