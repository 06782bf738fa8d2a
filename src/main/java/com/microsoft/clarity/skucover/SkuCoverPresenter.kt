package com.microsoft.clarity.skucover

import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.xb.c

/**
 * Presenter of the cover: shows its model, and the club or family-share hint when the card reports it due for this
 * product; the message's link opens its deeplink; listening plays its sample in the player. Reviews, family sharing and gaining access open screens
 * the app has not got yet (player, reviews, sharing, purchase).
 */
class SkuCoverPresenter(
    sp: SchedulersProvider,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val showcaseReqsMet: com.microsoft.clarity.o9.a.t,
    private val playbackClient: com.elnetec.domain.feature.playback.PlaybackClient,
) : com.microsoft.clarity.nm.d<SkuCoverView>(sp) {

    fun onArgsChanged(view: SkuCoverView, model: SkuModel?) {
        view.setData(model)
        model ?: return
        applySchedulers(showcaseReqsMet.a().filter { it.productId == model.productId }.firstOrError()).execute(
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

    fun onReviewsClicked(model: SkuModel) = Unit

    fun onFamilyShareClicked(model: SkuModel) = Unit

    fun onGainAccessClicked(displayMode: DisplayMode, productId: String, gainAccessData: n?) = Unit

    fun onMessageLinkClicked(link: String) = deeplinkNavigator.a(link, fromNotification = false)
}
