package com.microsoft.clarity.lf

import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.ha.h

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a product grid: shows its model; a product tap opens the product's deeplink. */
class d(sp: SchedulersProvider, private val deeplinkNavigator: h) : com.microsoft.clarity.nm.d<e>(sp) {

    fun t(view: e, model: a?) = view.setData(model)

    fun u(model: a, product: Product) {
        product.deeplink?.let { deeplinkNavigator.a(it, fromNotification = false) }
    }

    /** A product's actions button; the actions sheet is not written yet, so the grid sends no such event. */
    fun s(product: Product) = Unit
}
