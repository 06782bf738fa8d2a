/*
 * Holds the cards pager's state. pages returns the same list as products, and the data counts as
 * empty when no product is loaded.
 */
package com.microsoft.clarity.be

import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.ad.t

/**
 * The cards pager's data: its [config], the [products] (one page each, also as [pages]), the shown one's [position],
 * the [nextLink] of the next page, and whether that page is being loaded ([isLoadingNext]).
 */
data class e(val config: a, val products: List<Product>, val position: Int, val nextLink: String?, val isLoadingNext: Boolean) : t {
    val pages: List<Product> get() = products

    override val isEmpty: Boolean get() = products.isEmpty()
}
