package com.microsoft.clarity.skucover

import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the cover: shows its model; the message's link opens its deeplink. Listening, reviews, family
 * sharing and gaining access open screens the app has not got yet (player, reviews, sharing, purchase).
 */
class SkuCoverPresenter(sp: SchedulersProvider, private val deeplinkNavigator: com.microsoft.clarity.ha.h) :
    com.microsoft.clarity.nm.d<SkuCoverView>(sp) {

    fun onArgsChanged(view: SkuCoverView, model: SkuModel?) = view.setData(model)

    fun onListenClicked(model: SkuModel) = Unit

    fun onReviewsClicked(model: SkuModel) = Unit

    fun onFamilyShareClicked(model: SkuModel) = Unit

    fun onGainAccessClicked(displayMode: DisplayMode, productId: String, gainAccessData: n?) = Unit

    fun onMessageLinkClicked(link: String) = deeplinkNavigator.a(link, fromNotification = false)
}
