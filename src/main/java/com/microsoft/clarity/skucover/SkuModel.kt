package com.microsoft.clarity.skucover

import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.q9.o

/** What the product card's cover shows, and which of its actions. */
sealed class SkuModel {
    abstract val productId: String
    abstract val displayMode: DisplayMode
    abstract val title: String
    abstract val cover: String?
    abstract val isListenVisible: Boolean
    open val isPreviousVisible = false
    open val isNextVisible = false
    open val isReviewsVisible = false
    open val isFamilyShareVisible = false
    open val isFavouriteVisible = false
    open val isDownloadVisible = false
    open val isGainAccessVisible = false

    /** What gaining access starts from: the license info, when the product has one. */
    open val gainAccessData: n? = null
}

/** An audiobook's cover: its license decides the badge and the actions; [alertHtml] shows in the message bar. */
data class ProductSkuModel(
    val product: Audiobook,
    val license: n,
    val isOutdatedMedias: Boolean,
    val alertHtml: String?,
    val location: o,
    val showCode: Boolean,
    val showPriceTag: Boolean,
    val showRateView: Boolean,
) : SkuModel() {
    override val productId get() = product.id
    override val displayMode get() = location.displayMode
    override val title get() = product.name
    override val cover get() = product.imageUrl
    override val isListenVisible get() = license.b() == null && !product.sampleUrl.isNullOrEmpty()
    override val isReviewsVisible get() = showRateView
    override val isFamilyShareVisible get() = license.b() != null && license.sharingInfo != null
    override val isFavouriteVisible get() = true
    override val isDownloadVisible get() = license.b() != null
    override val isGainAccessVisible get() = license.b() == null && license.channels.any { it.canBuy }
    override val gainAccessData get() = license
    val reviewsIconText get() = product.rating?.let { com.microsoft.clarity.yg.h.formatRating(it) }
    val isMessageVisible get() = alertHtml != null
    val message get() = alertHtml
}

/** A pack's cover: listening starts from [firstAudiobookId]; the club badge when the pack is in the subscription. */
data class SubscriptionSkuModel(
    val product: Pack,
    val firstAudiobookId: String?,
    val sortOptions: List<SortType>?,
    val showCode: Boolean,
    val showPriceTag: Boolean,
    val note: String?,
) : SkuModel() {
    override val productId get() = product.id
    override val displayMode get() = DisplayMode.PRODUCT_CARD
    override val title get() = product.name
    override val cover get() = product.imageUrl
    override val isListenVisible get() = firstAudiobookId != null
    override val isFavouriteVisible get() = true
}

/**
 * A cover known only by the texts its opener passed (the skeleton while the product loads): title, no image, no
 * actions.
 */
data class PlayerSkuModel(
    val name: String?,
    val author: String?,
    val description: String,
    override val title: String,
    val showCode: Boolean,
    val showPriceTag: Boolean,
    val sortOptions: List<SortType>?,
) : SkuModel() {
    override val productId get() = ""
    override val displayMode get() = DisplayMode.PRODUCT_CARD
    override val cover: String? get() = null
    override val isListenVisible get() = false
}
