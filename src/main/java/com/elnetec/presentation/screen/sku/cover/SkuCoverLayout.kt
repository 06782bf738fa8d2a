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
     * The dispatch methods read this field, so clicks act on the last assigned args rather than on
     * the model setData last drew.
     */
    var args: SkuModel? = null
        set(value) {
            field = value
            // While detached the presenter is not told. onAttachedToWindow pushes the current
            // value instead, so a value set before attach is not lost.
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
        binding.listenButton.clicks() untilDetached { dispatchListen() }
        binding.reviewsActionView.clicks() untilDetached { dispatchReviews() }
        binding.familyShareActionView.clicks() untilDetached { dispatchFamilyShare() }
        binding.gainAccessActionView.clicks() untilDetached { dispatchDownloadAction() }
        // Runs after the click streams are bound. It hands over args that may have been set while
        // the view was detached.
        presenter.onArgsChanged(this, args)
    }

    override val layoutRes: Int
        get() = R.layout.view_sku_cover

    override fun createPresenter(): SkuCoverPresenter {
        return lazyPresenter.get()
    }

    private fun setActions(model: SkuModel) {
        binding.reviewsActionView.setVisible(model.isReviewsVisible && appFlavor.isRatingsAndReviewsEnabled())
        // Only product models carry reviews icon text.
        if (model is ProductSkuModel) binding.reviewsActionView.iconText = model.reviewsIconText
        binding.familyShareActionView.setVisible(model.isFamilyShareVisible)
        binding.favouriteActionLayout.setVisible(model.isFavouriteVisible)
        // Args are pushed only while the layout is visible, so a hidden favourite layout keeps the
        // args it had before.
        if (model.isFavouriteVisible) binding.favouriteActionLayout.args = FavouriteActionArgs(model.productId, model.displayMode)
        // The shared container stays visible while at least one of download or gain access is
        // visible.
        binding.downloadOrGainAccessLayout.setVisible(model.isDownloadVisible || model.isGainAccessVisible)
        binding.downloadActionLayout.setVisible(model.isDownloadVisible)
        // Same rule as for favourites: a hidden download layout keeps its previous args.
        if (model.isDownloadVisible) binding.downloadActionLayout.args = DetailsDownloadActionArgs(model.productId, model.displayMode)
        binding.gainAccessActionView.setVisible(model.isGainAccessVisible)

        // Content descriptions are reapplied on every bind.
        binding.reviewsActionView.contentDescriptionResId = R.string.sku_details_action_reviews_desc
        binding.familyShareActionView.contentDescriptionResId = R.string.sku_details_action_family_sharing_desc
        binding.gainAccessActionView.contentDescriptionResId = R.string.sku_details_action_access_desc
    }

    private fun setPrimaryButton(model: SkuModel) {
        // In PLAYER mode the button is always hidden. On a product card a null resource is passed
        // when listening is not offered.
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                val strRes = if (model.isListenVisible) R.string.sku_button_listen_sample else null
                binding.listenButton.setTextResOrHide(strRes)
            }

            DisplayMode.PLAYER -> {
                binding.listenButton.hide()
            }
        }
    }

    private fun setPlayProgress(model: SkuModel) {
        // Only products show play progress. Passing null for the other models clears it.
        val args = when (model) {
            is ProductSkuModel -> PlayProgressLayout.Args(model.productId)
            is SubscriptionSkuModel -> null
            is PlayerSkuModel -> null
        }
        binding.playProgressLayout.args = args
    }

    override fun setLoading(loading: Boolean) {
        // Loading dims the button to half opacity while the spinner shows. The button is not
        // disabled here.
        binding.listenButton.alpha = if (loading) 0.5f else 1f
        binding.listenLoading.setVisible(loading)
    }

    private fun setTitle(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                // The debug flag swaps the title for the product id.
                binding.title.text = if (DebugFlags.showIdsInsteadOfTitles()) model.productId else model.title
            }

            DisplayMode.PLAYER -> {
                binding.title.hide()
            }
        }
    }

    private fun bindAccessHeader(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                // Only product cards get a badge. A null channel type means no license, so the
                // sample badge carries the product's sample length. A FREE license gets no badge
                // at all.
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
                binding.accessHeaderLayout.setVisible(badge != null)
                if (badge != null) {
                    // The club icon replaces the normal icon only when a club is configured and
                    // the badge opts in. The two icons are never both visible.
                    val showClubIcon = clubInfoProvider.isClubConfigured && badge.overrideByClubIconWhenConfigured
                    binding.accessHeaderIcon.setVisible(showClubIcon.not())
                    binding.isInClubIcon.setVisible(showClubIcon)

                    binding.accessHeaderIcon.setImageResource(badge.iconResId)
                    // A sample badge appends its formatted length in brackets. For a 30-minute
                    // sample this is the sample string, then " (", then formatDuration of 30, then
                    // ")".
                    binding.accessHeaderText.text = if (badge is CoverBadge.SampleBadge) {
                        context.getString(badge.textResId) +
                            " (" +
                            formatDuration(badge.sampleDurationInM.toLong(), context) + ")"
                    } else {
                        context.getString(badge.textResId)
                    }
                }
            }

            DisplayMode.PLAYER -> {
                binding.accessHeaderLayout.hide()
            }
        }
    }

    override fun setData(model: SkuModel?) {
        // A null model hides the whole layout and leaves the child views as last bound.
        setVisible(model != null)
        if (model != null) {
            binding.previousArrowBox.setVisible(model.isPreviousVisible)
            binding.nextArrowBox.setVisible(model.isNextVisible)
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
        showcaseHelper.showFamilyShareShowcase(context, binding.familyShareActionView, { dispatchFamilyShare() })
    }

    override fun showAccessShowcase() {
        showcaseHelper.showAccessShowcase(context, binding.accessHeaderLayout)
    }

    private fun bindCover(model: SkuModel) {
        when (model.displayMode) {
            DisplayMode.PRODUCT_CARD -> {
                picsLoader.load(model.cover, binding.coverFrame.coverImage, PicsType.COVER)
            }

            DisplayMode.PLAYER -> {
                binding.coverFrame.hide()
            }
        }
    }

    fun nextArrowClicks(): Observable<Unit> {
        return binding.nextArrowBox.clicks()
    }

    fun previousArrowClicks(): Observable<Unit> {
        return binding.previousArrowBox.clicks()
    }

    // Triggered by the gain access action
    private fun dispatchDownloadAction() {
        // Does nothing while args is null. Gain access receives only the display mode, product id
        // and gainAccessData, not the whole model.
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
                binding.messageBarView.setVisible(model.isMessageVisible)
                // Visibility follows isMessageVisible alone. The link listener and then the text
                // are set only when a message is present.
                model.message?.let { message ->
                    binding.messageBarView.messageLinkListener = {
                        presenter.onMessageLinkClicked(it)
                    }
                    binding.messageBarView.message = message
                }
            }

            is SubscriptionSkuModel -> {
            }

            is PlayerSkuModel -> {
            }
        }
    }
}
