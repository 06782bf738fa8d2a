/*
 * Remembers the model from onArgs before showing it, because the actions tap needs its section
 * later. A product tap opens the product's deeplink when it has one, passing fromNotification
 * false, and does nothing otherwise.
 */
package com.microsoft.clarity.lf

import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.ha.h

import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of a product grid: shows its model; a product tap opens the product's deeplink, its actions button the
 * product's actions (with removal from the recently played on the shelf's recent tab).
 */
class d(
    schedulersProvider: SchedulersProvider,
    private val deeplinkNavigator: h,
    private val actionsNavigator: com.microsoft.clarity.actions.ActionsNavigator,
) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    private var model: a? = null

    fun onArgs(view: e, model: a?) {
        this.model = model
        view.setData(model)
    }

    fun onProductClicked(model: a, product: Product) {
        product.deeplink?.let { deeplinkNavigator.open(it, fromNotification = false) }
    }

    /**
     * The flag is true only when the stored section's trackingId equals RECENTLY_PLAYED_GRID. It
     * is false before onArgs runs or after a null model.
     */
    fun onProductActionsClicked(product: Product) = actionsNavigator.productActions(product.id, product.type,
        model?.section?.trackingId == com.microsoft.clarity.interactor.RECENTLY_PLAYED_GRID)
}
