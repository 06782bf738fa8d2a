/*
 * A custom Android view that shows the detail panel for one SKU. The panel has a table of optional
 * rows (duration, authors, lectors, publishers, item count, update and publish dates), a strip of
 * category and product chips, a gain-access button with price details, and an HTML description.
 * Injected fields supply the presenter, flavor flags and a relative-date formatter. On attach it
 * sets the static labels, wires the button and passes the current args to the presenter. setData,
 * from the view interface, fills every section from one args object, and the click helpers route
 * user actions back to the presenter.
 */
package com.elnetec.presentation.screen.sku.details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.data.memory.entity.LicenseChannel
import com.elnetec.data.memory.entity.LicenseChannelType
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.elnetec.databinding.ViewSkuDetailsBinding
import com.google.android.flexbox.FlexboxLayout
import com.microsoft.clarity.app.AppFlavor
import com.elnetec.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.chip.ChipArgs
import com.microsoft.clarity.chip.ChipView
import com.microsoft.clarity.contributor.ContributorRole
import com.microsoft.clarity.extensions.formatDate
import com.microsoft.clarity.extensions.formatDuration
import com.microsoft.clarity.extensions.formatPrice
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setHtml
import com.microsoft.clarity.extensions.setVisible
import dagger.Lazy
import com.microsoft.clarity.skudetails.AudiobookSkuDetailsArgs
import com.microsoft.clarity.skudetails.SkuDetailsArgs
import com.microsoft.clarity.skudetails.SkuDetailsPresenter
import com.microsoft.clarity.skudetails.SkuDetailsView
import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

class SkuDetailsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseSkuDetailsLayout<SkuDetailsView, SkuDetailsPresenter>(context, attrs, defStyleAttr), SkuDetailsView {

    /**
     * The setter always stores the value but forwards it to the presenter only while attached.
     * Before attachment, onAttachedToWindow forwards whatever was stored last.
     */
    var args: SkuDetailsArgs? = null
        set(args) {
            field = args
            if (isAttached) {
                presenter.showArgs(this, args)
            }
        }

    /**
     * Wrapping in Lazy defers building the presenter until createPresenter first calls get().
     */
    @Inject lateinit var lazyPresenter: Lazy<SkuDetailsPresenter>
    @Inject lateinit var appFlavor: AppFlavor
    @Inject lateinit var prettyTime: PrettyTime

    /**
     * In the layout editor the binding is made eagerly from this view; at runtime the binding is
     * made on first access of binding.
     */
    private val bindingHolder: ViewBindingProperty<ViewGroup, ViewSkuDetailsBinding> = if (isInEditMode) {
        EagerViewBindingProperty(BindingFactory().invoke(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), BindingFactory())
    }

    private val binding by bindingHolder

    override val layoutRes get() = R.layout.view_sku_details

    override fun createPresenter() = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // These labels are reassigned on every attach.
        binding.skuDetailsTimeLabel.text = context.getString(R.string.sku_details_time)
        binding.skuDetailsAuthorLabel.text = context.getString(R.string.sku_details_author)
        binding.skuDetailsLectorLabel.text = context.getString(R.string.sku_details_lector)
        binding.skuDetailsPublisherLabel.text = context.getString(R.string.sku_details_publisher)
        binding.skuDetailsContainsItemCountLabel.text = context.getString(R.string.sku_details_contains_item_count)
        binding.skuDetailsUpdatedAtLabel.text = context.getString(R.string.sku_details_updated_at)
        binding.skuDetailsPublishedAtLabel.text = context.getString(R.string.sku_details_published_at)

        // The subscription ends on detach, so each re-attach wires the click again.
        binding.skuDetailsGainAccess.clicks() untilDetached { onLicenseClicked() }

        // Sends args even when null, so the presenter also sees the empty case.
        presenter.showArgs(this, args)
    }

    /**
     * The category itself is passed on, but nothing is forwarded unless args is non-null. In that
     * case the function returns null.
     */
    private fun onCategoryClicked(category: Category) = args?.let { presenter.categoryClicked(category) }

    private fun onProductClicked(product: Product) =
        args?.let { presenter.productClicked(product, it.skuId) }

    private fun onLicenseClicked() = args?.let { presenter.gainAccessClicked(it.skuId, it.title, it.origin) }

    private fun onLinkClicked(link: ProductListLink, role: ContributorRole) = args?.let {
        presenter.linkClicked(
            link,
            role,
            it.skuId
        )
    }

    /**
     * With null args the view is hidden and no section is touched, so earlier content stays in
     * place but is not shown.
     */
    override fun setData(args: SkuDetailsArgs?) {
        setVisible(args != null)
        if (args != null) {
            setDetailsTableRows(args)
            setContainedIn(args)
            setGainAccessButton(args)
            setDescription(args)
        }
    }

    private fun setDetailsTableRows(args: SkuDetailsArgs) {
        // Each row follows the same rule: its value is written only when present, and the row's
        // visibility tracks presence. An absent value leaves stale text behind a hidden row.
        if (args.duration != null) {
            binding.skuDetailsTimeValue.text = formatDuration(args.duration!!.toLong(), context)
        }
        binding.skuDetailsTimeRow.setVisible(args.duration != null)

        // A non-null list is always rebuilt, but the row shows only when the list is non-empty. An
        // empty list therefore clears the flexbox and hides the row.
        if (args.authors != null) {
            populateLinks(
                binding.skuDetailsAuthorFlexbox,
                args.authors!!,
                ContributorRole.AUTHOR,
                appFlavor.isAuthorLectorPublisherLinksEnabled()
            )
        }
        binding.skuDetailsAuthorRow.setVisible(args.authors.isNullOrEmpty().not())

        if (args.lectors != null) {
            populateLinks(
                binding.skuDetailsLectorFlexbox,
                args.lectors!!,
                ContributorRole.LECTOR,
                appFlavor.isAuthorLectorPublisherLinksEnabled()
            )
        }
        binding.skuDetailsLectorRow.setVisible(args.lectors.isNullOrEmpty().not())

        if (args.publishers != null) {
            populateLinks(
                binding.skuDetailsPublisherFlexbox,
                args.publishers!!,
                ContributorRole.PUBLISHER,
                appFlavor.isAuthorLectorPublisherLinksEnabled()
            )
        }
        binding.skuDetailsPublisherRow.setVisible(args.publishers.isNullOrEmpty().not())

        if (args.itemCount != null) {
            // toInt drops any fraction before display.
            binding.skuDetailsContainsItemCountValue.text = args.itemCount!!.toInt().toString()
        }
        binding.skuDetailsContainsItemCountRow.setVisible(args.itemCount != null)

        if (args.updatedAt != null) {
            binding.skuDetailsUpdatedAtValue.text = args.updatedAt!!.formatDate(prettyTime)
        }
        binding.skuDetailsUpdatedAtRow.setVisible(args.updatedAt != null)

        if (args.publishedAt != null) {
            binding.skuDetailsPublishedAtValue.text = args.publishedAt!!.formatDate(prettyTime)
        }
        binding.skuDetailsPublishedAtRow.setVisible(args.publishedAt != null)
    }

    private fun setContainedIn(args: SkuDetailsArgs) {
        // Clearing first keeps repeated setData calls from stacking duplicate chips. Category
        // chips (audiobook args only) come before product chips.
        binding.skuDetailsContainedIn.removeAllViews()
        val chips = mutableListOf<ChipView>()
        when (args) {
            is AudiobookSkuDetailsArgs -> {
                args.audiobook()?.categories?.forEach { category ->
                    chips.add(createCategoryChip(category))
                }
            }
        }
        // Products without a deeplink get no chip.
        args.products?.forEach { product ->
            if (product.deeplink != null) {
                chips.add(createProductChip(product))
            }
        }
        for (chip in chips) {
            binding.skuDetailsContainedIn.addView(chip)
        }
        // The strip is hidden when neither categories nor linked products produced a chip.
        binding.skuDetailsContainedIn.setVisible(chips.isNotEmpty())
    }

    private fun createProductChip(product: Product) =
        ChipView(context).apply {
            // The second flag is true for every product type except AUDIOBOOK.
            this.args = ChipArgs(product.name, product.type != ProductType.AUDIOBOOK, true)
            clicks() untilDetached { onProductClicked(product) }
        }

    private fun createCategoryChip(category: Category) =
        ChipView(context).apply {
            args = ChipArgs(category.name, false, true)
            clicks() untilDetached { onCategoryClicked(category) }
        }

    /**
     * Rebuilds the flexbox from scratch and flags only the final link as last, so the comma rule
     * in createLinkChip can skip it.
     */
    private fun populateLinks(
        flexbox: FlexboxLayout,
        links: List<ProductListLink>,
        role: ContributorRole,
        isLinksEnabled: Boolean
    ) {
        flexbox.removeAllViews()
        val count = links.size
        for (i in 0 until count) {
            val link = links[i]
            val isLastElement = i == count - 1
            flexbox.addView(createLinkChip(link, role, isLinksEnabled, isLastElement))
        }
    }

    private fun createLinkChip(
        link: ProductListLink,
        role: ContributorRole,
        isLinksEnabled: Boolean,
        isLastElement: Boolean
    ) = ChipView(context).apply {
        // A chip is clickable only if the flavor enables links and the link has a target list.
        // Example with links disabled and names A, B, C: the chips read "A, ", "B, ", "C". With
        // all three clickable, no commas are added.
        val linksEnabled = isLinksEnabled && link.linkProductList != null
        // Plain (non-clickable) entries are separated by a comma, except the last one
        this.args = ChipArgs(
            if (linksEnabled || isLastElement) {
                link.name
            } else {
                "${link.name}, "
            },
            false,
            linksEnabled
        )
        if (linksEnabled) {
            clicks() untilDetached { onLinkClicked(link, role) }
        }
    }

    /**
     * The button's visibility follows hasGainAccess. The icons and price text are updated only for
     * audiobook args, so other args keep what was set before.
     */
    private fun setGainAccessButton(args: SkuDetailsArgs) {
        binding.skuDetailsGainAccess.setVisible(args.hasGainAccess)
        if (args.hasGainAccess) {
            if (args is AudiobookSkuDetailsArgs) {
                // Only buyable channels count, and find takes the first one of each type.
                val channels = args.license().details().channels.filter {
                    it.canBuy
                }

                val oneOffChannel: LicenseChannel? = channels.find { it.type == LicenseChannelType.ONE_OFF }
                val subscriptionChannel: LicenseChannel? =
                    channels.find { it.type == LicenseChannelType.SUBSCRIPTION }

                // The subscriber colour is used only when the one-off channel carries a subscriber
                // discount. With no one-off channel, every check here falls to its null or false
                // branch: default colour, no discount, icons hidden.
                val priceColor = when {
                    oneOffChannel?.discountType === DiscountType.SUBSCRIBER_DISCOUNT -> {
                        R.color.subscriber_price
                    }
                    else -> R.color.default_price
                }
                // Only a catalog discount on the one-off channel counts as a shown discount for
                // the price text.
                val hasDiscount = oneOffChannel?.discountType === DiscountType.CATALOG_DISCOUNT

                // The subscription icon depends on a buyable subscription channel existing. The
                // two discount icons depend solely on the one-off channel's discount type.
                binding.skuDetailsGainAccess.getOneOffIcon().setVisible(oneOffChannel != null)
                binding.skuDetailsGainAccess.getSubscriptionIcon().setVisible(subscriptionChannel != null)
                binding.skuDetailsGainAccess.getSubscriptionDiscountIcon().setVisible(
                    oneOffChannel?.discountType === DiscountType.SUBSCRIBER_DISCOUNT
                )
                binding.skuDetailsGainAccess.getDiscountIcon().setVisible(
                    oneOffChannel?.discountType === DiscountType.CATALOG_DISCOUNT
                )

                // Price, discount price, colour and discount flag all come from the one-off
                // channel, so a subscription-only SKU passes null prices.
                binding.skuDetailsGainAccess.getSubtitleTextView().text = formatPrice(
                    context,
                    oneOffChannel?.price,
                    oneOffChannel?.discountPrice,
                    priceColor,
                    hasDiscount
                )

                // The lowest-price block shows only when the one-off channel has both a discount
                // price and a lowest price.
                binding.skuDetailsGainAccess.getOneOffLowestCatalogDiscountPriceRoot().setVisible(
                    oneOffChannel != null && oneOffChannel.discountPrice != null && oneOffChannel.lowestPrice != null
                )

                // The label text is set whether or not its block is visible.
                binding.skuDetailsGainAccess.getOneOffLowestCatalogDiscountPriceLabel().text = String.format(
                    context.getString(R.string.sku_details_lowest_catalog_discount_price),
                    oneOffChannel?.lowestPrice
                )
            }
        }
    }

    private fun setDescription(args: SkuDetailsArgs) {
        // The view is hidden for empty text, but setHtml still runs. Clicked URLs in the HTML go
        // to the presenter.
        binding.skuDetailsDescription.setVisible(!args.description.isEmpty())
        setHtml(binding.skuDetailsDescription,
            args.description,
            R.font.description,
            onLinkClicked = { url -> presenter.urlClicked(url) })
    }

    /**
     * Binds the generated binding to the passed view group itself. Both the eager and the lazy
     * paths above use it.
     */
    class BindingFactory : (ViewGroup) -> ViewSkuDetailsBinding {
        override fun invoke(viewGroup: ViewGroup) = ViewSkuDetailsBinding.bind(viewGroup)
    }
}
