/*
 * Renders the cover block of a SKU screen from a SkuModel and sends user actions on it to a
 * SkuCoverPresenter. Callers set args; the presenter receives them and calls back setData, which
 * runs a fixed series of bind steps for the cover, primary button, play progress, title, access
 * badge, actions and message. In PLAYER display mode the cover image, title, listen button and
 * access header are hidden, while PRODUCT_CARD fills them in. Clicks on the listen, reviews,
 * family share and gain access views are subscribed on attach, and each handler reads the current
 * args when the click arrives. The next and previous arrow clicks are exposed as observables for
 * the caller to subscribe to.
 */
package com.elnetec.presentation.screen.sku.cover

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.data.memory.entity.LicenseChannelType
import com.elnetec.databinding.ViewSkuCoverBinding
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout
import com.jakewharton.rxbinding4.view.clicks
import com.microsoft.clarity.app.AppFlavor
import com.elnetec.R
import com.microsoft.clarity.club.ClubInfoProvider
import com.microsoft.clarity.debug.DebugFlags
import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.downloadaction.DetailsDownloadActionArgs
import com.microsoft.clarity.favourite.FavouriteActionArgs
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.pics.PicsType
import com.microsoft.clarity.showcase.ShowcaseHelper
import com.microsoft.clarity.skucover.PlayerSkuModel
import com.microsoft.clarity.skucover.ProductSkuModel
import com.microsoft.clarity.skucover.SkuCoverPresenter
import com.microsoft.clarity.skucover.SkuCoverView
import com.microsoft.clarity.skucover.SkuModel
import com.microsoft.clarity.skucover.SubscriptionSkuModel
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import com.microsoft.clarity.extensions.formatDuration
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextResOrHide
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.hide

class SkuCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSkuCoverLayout<SkuCoverView, SkuCoverPresenter>(context, attrs, defStyleAttr), SkuCoverView {

    private val binding: ViewSkuCoverBinding by viewBinding(ViewSkuCoverBinding::bind)

    /**
     * Changes are passed to the presenter only while the view is attached; a value set earlier is
     * delivered by onAttachedToWindow, so args may be set before or after attaching.
     */
    var args: SkuModel? = null
        set(value) {
            field = value
            if (isAttached) {
                presenter.onArgsChanged(this, field)
            }
        }

    @Inject
    lateinit var lazyPresenter: Lazy<SkuCoverPresenter>

    @Inject
    lateinit var picsLoader: PicsLoader

    @Inject
    lateinit var clubInfoProvider: ClubInfoProvider

    @Inject
    lateinit var appFlavor: AppFlavor

    @Inject
    lateinit var showcaseHelper: ShowcaseHelper

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.skuCoverListen.clicks() untilDetached { dispatchListen() }
        binding.skuCoverReviews.clicks() untilDetached { dispatchReviews() }
        binding.skuCoverFamilyShare.clicks() untilDetached { dispatchFamilyShare() }
        binding.skuCoverGainAccess.clicks() untilDetached { dispatchDownloadAction() }
        // Pushes the current args, possibly null, so a model set before attaching still reaches
        // the presenter.
        presenter.onArgsChanged(this, args)
    }

    override val layoutRes: Int
        get() = R.layout.view_sku_cover

    override fun createPresenter(): SkuCoverPresenter {
        // dagger.Lazy builds the presenter on the first get() and returns the same instance on
        // later calls.
        return lazyPresenter.get()
    }

    private fun setActions(model: SkuModel) {
        // Reviews need both the model flag and the flavour switch, so a flavour without ratings
        // hides them for every model.
        binding.skuCoverReviews.setVisible(model.isReviewsVisible && appFlavor.isRatingsAndReviewsEnabled())
        if (model is ProductSkuModel) binding.skuCoverReviews.iconText = model.reviewsIconText
        binding.skuCoverFamilyShare.setVisible(model.isFamilyShareVisible)
        binding.skuCoverFavourite.setVisible(model.isFavouriteVisible)
        if (model.isFavouriteVisible) binding.skuCoverFavourite.args = FavouriteActionArgs(model.productId, model.displayMode)
        // The shared container is shown when either child is visible, for example a model with
        // only gain access visible shows the container with just that action.
        binding.skuCoverDownloadOrAccess.setVisible(model.isDownloadVisible || model.isGainAccessVisible)
        binding.skuCoverDownload.setVisible(model.isDownloadVisible)
        // Args are set only for a visible download action, so a hidden one keeps whatever args it
        // last received.
        if (model.isDownloadVisible) binding.skuCoverDownload.args = DetailsDownloadActionArgs(model.productId, model.displayMode)
        binding.skuCoverGainAccess.setVisible(model.isGainAccessVisible)

        binding.skuCoverReviews.contentDescriptionResId = R.string.sku_details_action_reviews_desc
        binding.skuCoverFamilyShare.contentDescriptionResId = R.string.sku_details_action_family_sharing_desc
        binding.skuCoverGainAccess.contentDescriptionResId = R.string.sku_details_action_access_desc
    }

    private fun setPrimaryButton(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                // A null resource is passed to setTextResOrHide when the listen action is off for
                // this model.
                val strRes = if (model.isListenVisible) R.string.sku_button_listen_sample else null
                binding.skuCoverListen.setTextResOrHide(strRes)
            }

            DisplayMode.PLAYER -> {
                binding.skuCoverListen.hide()
            }
        }
    }

    private fun setPlayProgress(model: SkuModel) {
        // Only product models have play progress; subscription and player models set null args,
        // which clears any progress from an earlier product.
        val args = when (model) {
            is ProductSkuModel -> PlayProgressLayout.Args(model.productId)
            is SubscriptionSkuModel -> null
            is PlayerSkuModel -> null
        }
        binding.skuCoverPlayProgress.args = args
    }

    override fun setLoading(loading: Boolean) {
        // While loading, the listen button is dimmed to half opacity and the loading indicator is
        // shown next to it.
        binding.skuCoverListen.alpha = if (loading) 0.5f else 1f
        binding.skuCoverListenLoading.setVisible(loading)
    }

    private fun setTitle(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                // A debug flag can swap the title for the product id.
                binding.skuCoverTitle.text = if (DebugFlags.showIdsInsteadOfTitles()) model.productId else model.title
            }

            DisplayMode.PLAYER -> {
                binding.skuCoverTitle.hide()
            }
        }
    }

    private fun bindAccessHeader(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                // Product badges follow the license channel: FREE gives no header, ONE_OFF and
                // SHARED show owned, SUBSCRIPTION and KIDS show included, PROMOTION shows the
                // promo badge, and a null channel shows the sample badge with the product's sample
                // length.
                val badge: CoverBadge? = when (model) {
                    is ProductSkuModel -> when (model.license.channelType) {
                        LicenseChannelType.FREE -> null
                        LicenseChannelType.ONE_OFF -> CoverBadge.OwnedBadge
                        LicenseChannelType.SUBSCRIPTION -> CoverBadge.IncludedBadge
                        null -> CoverBadge.SampleBadge(model.product.sampleDurationInM)
                        LicenseChannelType.SHARED -> CoverBadge.OwnedBadge
                        LicenseChannelType.KIDS -> CoverBadge.IncludedBadge
                        LicenseChannelType.PROMOTION -> CoverBadge.PromotionBadge
                    }

                    is SubscriptionSkuModel -> if (model.product.isAvailableInSubscription == true) CoverBadge.SubscriptionBadge else null
                    is PlayerSkuModel -> null
                }
                binding.skuCoverAccessHeader.setVisible(badge != null)
                if (badge != null) {
                    // For example, a SUBSCRIPTION license with a club configured shows the club
                    // icon instead of the tick, while an owned badge always keeps its own icon.
                    val showClubIcon = clubInfoProvider.isClubConfigured && badge.overrideByClubIconWhenConfigured
                    binding.skuCoverAccessIcon.setVisible(showClubIcon.not())
                    binding.skuCoverClubIcon.setVisible(showClubIcon)

                    binding.skuCoverAccessIcon.setImageResource(badge.iconResId)
                    // The sample badge appends its duration in brackets, such as a 5 minute sample
                    // giving the sample text followed by formatDuration of 5 in parentheses.
                    binding.skuCoverAccessText.text = if (badge is CoverBadge.SampleBadge) {
                        context.getString(badge.textResId) +
                            " (" +
                            formatDuration(badge.sampleDurationInM.toLong(), context) + ")"
                    } else {
                        context.getString(badge.textResId)
                    }
                }
            }

            DisplayMode.PLAYER -> {
                binding.skuCoverAccessHeader.hide()
            }
        }
    }

    override fun setData(model: SkuModel?) {
        // A null model hides the whole layout and leaves every child as it was.
        setVisible(model != null)
        if (model != null) {
            binding.skuCoverPrevious.setVisible(model.isPreviousVisible)
            binding.skuCoverNext.setVisible(model.isNextVisible)
            bindCover(model)
            setPrimaryButton(model)
            setPlayProgress(model)
            setTitle(model)
            bindAccessHeader(model)
            setActions(model)
            bindMessage(model)
        }
    }

    override fun showFamilyShareShowcase() {
        // The callback passed here runs the same family share dispatch as a click on the button.
        showcaseHelper.showFamilyShareShowcase(context, binding.skuCoverFamilyShare, { dispatchFamilyShare() })
    }

    override fun showAccessShowcase() {
        showcaseHelper.showAccessShowcase(context, binding.skuCoverAccessHeader)
    }

    private fun bindCover(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                picsLoader.load(model.cover, binding.skuCoverFrame.coverImage, PicsType.COVER)
            }

            DisplayMode.PLAYER -> {
                binding.skuCoverFrame.hide()
            }
        }
    }

    fun nextArrowClicks(): Observable<Unit> {
        // RxBinding clicks set the view's click listener, so only the latest subscription on an
        // arrow receives its clicks.
        return binding.skuCoverNext.clicks()
    }

    fun previousArrowClicks(): Observable<Unit> {
        return binding.skuCoverPrevious.clicks()
    }

    // Triggered by the gain access action
    private fun dispatchDownloadAction() {
        // Nothing happens when a click arrives while args is null; the same holds for the other
        // dispatch methods.
        args?.let {
            presenter.onGainAccessClicked(it.displayMode, it.productId, it.gainAccessData)
        }
    }

    private fun dispatchFamilyShare() {
        args?.let {
            presenter.onFamilyShareClicked(it)
        }
    }

    private fun dispatchListen() {
        args?.let {
            presenter.onListenClicked(it)
        }
    }

    private fun dispatchReviews() {
        args?.let {
            presenter.onReviewsClicked(it)
        }
    }

    private fun bindMessage(model: SkuModel) {
        when (model) {
            is ProductSkuModel -> {
                // Visibility comes from the flag, but the listener and text are set only when a
                // message exists, so a visible view with a null message keeps its earlier content.
                binding.skuCoverMessage.setVisible(model.isMessageVisible)
                model.message?.let { message ->
                    binding.skuCoverMessage.messageLinkListener = {
                        presenter.onMessageLinkClicked(it)
                    }
                    binding.skuCoverMessage.message = message
                }
            }

            is SubscriptionSkuModel -> {
            }

            is PlayerSkuModel -> {
            }
        }
    }
}
