/*
 * Turns taps in a product card's details table into navigation: category and link taps open a list
 * screen with the item's product-list link and name, product and URL taps go to the deeplink
 * navigator, and the gain-access tap goes to the actions navigator. It holds no state; showArgs
 * only passes the args on to the view.
 */
package com.microsoft.clarity.skudetails

import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.microsoft.clarity.contributor.ContributorRole
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.q9.o
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the details table: shows its args; a category, contributor, pack or link tap opens its list or deeplink,
 * the gain-access button the product's ways in.
 */
class SkuDetailsPresenter(
    schedulersProvider: SchedulersProvider,
    private val activityNavigator: ActivityNavigator,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val actionsNavigator: com.microsoft.clarity.actions.ActionsNavigator,
) : com.microsoft.clarity.nm.d<SkuDetailsView>(schedulersProvider) {

    fun showArgs(view: SkuDetailsView, args: SkuDetailsArgs?) = view.setData(args)

    /**
     * Always opens a list, handing the category's link and name to ListViewState.
     */
    fun categoryClicked(category: Category) =
        activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, ListViewState(category.linkProductList, category.name))

    fun productClicked(product: Product, skuId: String) {
        // Does nothing when the product has no deeplink.
        product.deeplink?.let { deeplinkNavigator.open(it, fromNotification = false) }
    }

    fun linkClicked(link: ProductListLink, role: ContributorRole, skuId: String) {
        // A link without a product-list link opens nothing.
        link.linkProductList?.let { activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, ListViewState(it, link.name)) }
    }

    fun gainAccessClicked(skuId: String, title: String, origin: o) = actionsNavigator.gainAccess(skuId, null)

    fun urlClicked(url: String) = deeplinkNavigator.open(url, fromNotification = false)
}
