/*
 * Loads a products page from the API and maps it to the ProductsPage entity.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.ProductsPage
import io.reactivex.rxjava3.core.Single

/** A products page from the API, in the asked sort order when one is given. */
class rd(private val api: ApiService) {
    /**
     * Adds order with ? or &: link /p?page=2 becomes /p?page=2&order= plus the paramValue; with no
     * sortType the link is used as is.
     */
    fun load(params: ud): Single<ProductsPage> = api.getProductsPage(
        params.sortType?.let { params.link + (if ('?' in params.link) "&" else "?") + "order=" + it.orderType.paramValue } ?: params.link,
    ).map { it.toEntity() }
}
