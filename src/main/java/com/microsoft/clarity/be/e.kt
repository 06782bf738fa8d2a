package com.microsoft.clarity.be

import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.ad.t

/**
 * The cards pager's data: its [config], the products [g] (one page each, also as [d]), the shown one's index [e], the
 * next page's link [f], and whether that page is being loaded ([h]).
 */
data class e(val c: a, val g: List<Product>, val e: Int, val f: String?, val h: Boolean) : t {
    val d: List<Product> get() = g

    override val isEmpty: Boolean get() = g.isEmpty()
}
