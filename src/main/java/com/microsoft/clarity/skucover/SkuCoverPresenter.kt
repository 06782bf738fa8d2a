package com.microsoft.clarity.skucover

import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.xb.c

/**
 * Presenter of the cover: shows its model, and the club or family-share hint when the card reports it due for this
 * product; the message's link opens its deeplink; listening plays its sample in the player; reviews open the listener's
 * own rating and review, gaining access the product's ways in, family sharing the user's devices for this audiobook.
 */
class SkuCoverPresenter(
    schedulersProvider: SchedulersProvider,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val showcaseReqsMet: com.microsoft.clarity.o9.a.t,
    private val actionsNavigator: com.microsoft.clarity.actions.ActionsNavigator,
    private val playbackClient: com.elnetec.domain.feature.playback.PlaybackClient,
) : com.microsoft.clarity.nm.d<SkuCoverView>(schedulersProvider) {

    fun onArgsChanged(view: SkuCoverView, model: SkuModel?) {
        view.setData(model)
        model ?: return
        applySchedulers(showcaseReqsMet.events().filter { it.productId == model.productId }.firstOrError()).execute(
            "cover_showcase_sub_id",
            { data ->
                when (data.showcaseType) {
                    c.CLUB_INDICATOR -> dispatch { it.showAccessShowcase() }
                    c.FAMILY_SHARE -> dispatch { it.showFamilyShareShowcase() }
                    c.FAVOURITE -> Unit
                }
            },
        )
    }

    /** Plays the sample of the audiobook (a pack's first one) and opens the player. */
    fun onListenClicked(model: SkuModel) =
        playbackClient.listenSample((model as? SubscriptionSkuModel)?.firstAudiobookId ?: model.productId)

    fun onReviewsClicked(model: SkuModel) = actionsNavigator.rateAndReview(model.productId)

    fun onFamilyShareClicked(model: SkuModel) =
        deeplinkNavigator.open("elnetec://account/devices?audiobook=${model.productId}", fromNotification = false)

    fun onGainAccessClicked(displayMode: DisplayMode, productId: String, gainAccessData: n?) =
        actionsNavigator.gainAccess(productId, gainAccessData)

    fun onMessageLinkClicked(link: String) = deeplinkNavigator.open(link, fromNotification = false)
}
