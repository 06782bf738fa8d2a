/*
 * Flattens an audiobook or a pack into one list item and derives its display flags from which link
 * field is set. The companion factories fill the link fields, type reads them once, and the show
 * flags and ratingLabel branch on type; the string constants mirror each property name under the
 * Product table name.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.enums.CycleType
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.ProductType.AUDIOBOOK
import com.elnetec.data.memory.entity.enums.ProductType.CYCLE
import com.elnetec.data.memory.entity.enums.ProductType.PODCAST
import com.microsoft.clarity.yg.h
import java.util.Date

data class Product(
        var name: String = "",
        var rating: Float? = null,
        var ratingCount: Int? = null,
        var imageUrl: String = "",
        var description: String? = null,
        var deeplink: String? = null,
        var isAvailableInSubscription: Boolean? = null,
        var externalPublishedAt: Date? = null,
        var publishedAt: Date? = null,
        var durationInMs: Int? = null,
        var cycleType: CycleType? = null,
        var linkAudiobook: String? = null,
        var linkPodcast: String? = null,
        var linkCycle: String? = null
) : HalBaseModel() {

    // Derived from whichever pack link is set; plain products are audiobooks.
    val type: ProductType by lazy {
        // Computed on first read and then cached, so the links must be set before type is read and
        // later link changes are not seen. Podcast is checked before cycle, so a product with both
        // links is PODCAST, and linkAudiobook is never checked.
        when {
            linkPodcast != null -> PODCAST
            linkCycle != null -> CYCLE
            else -> AUDIOBOOK
        }
    }

    /**
     * A null subscription flag counts as false.
     */
    val isShowInClubIcon: Boolean
        get() = isAvailableInSubscription ?: false

    val isShowPackIcon: Boolean
        get() = when (type) {
            AUDIOBOOK -> false
            CYCLE, PODCAST -> true
        }

    val isShowRatingIconAndText: Boolean
        get() = when (type) {
            // Null becomes 0f, so a null or 0.0 rating gives false while 4.5 gives true.
            AUDIOBOOK -> (rating ?: 0f) > 0f
            CYCLE, PODCAST -> false
        }

    val isShowActionsButton = true

    /**
     * Null for cycles and podcasts, and also for an audiobook whose rating is null.
     */
    val ratingLabel: String?
        get() = when (type) {
            AUDIOBOOK -> rating?.let { h.formatRating(it) }
            else -> null
        }

    /**
     * Each key string equals the name of the property it stands for.
     */
    companion object {
        const val TABLE_NAME = "Product"
        const val NAME = "name"
        const val RATING = "rating"
        const val RATING_COUNT = "ratingCount"
        const val IMAGE_URL = "imageUrl"
        const val DESCRIPTION = "description"
        const val DEEPLINK = "deeplink"
        const val IS_AVAILABLE_IN_SUBSCRIPTION = "isAvailableInSubscription"
        const val EXTERNAL_PUBLISHED_AT = "externalPublishedAt"
        const val PUBLISHED_AT = "publishedAt"
        const val DURATION_IN_MS = "durationInMs"
        const val CYCLE_TYPE = "cycleType"
        const val LINK_AUDIOBOOK = "linkAudiobook"
        const val LINK_PODCAST = "linkPodcast"
        const val LINK_CYCLE = "linkCycle"

        /**
         * Keeps the audiobook's id and storedAt but takes linkSelf from productLinkSelf, moving
         * the audiobook's own link into linkAudiobook. With both pack links null, type resolves to
         * AUDIOBOOK, and unset fields such as dates and duration keep their defaults.
         */
        fun fromAudiobook(
                audiobook: Audiobook,
                productLinkSelf: String
        ): Product {
            return Product().apply {
                id = audiobook.id
                storedAt = audiobook.storedAt
                linkSelf = productLinkSelf
                name = audiobook.name
                rating = audiobook.rating
                ratingCount = audiobook.ratingCount
                imageUrl = audiobook.imageUrl
                description = h.descriptionOf(audiobook)
                cycleType = null
                linkAudiobook = audiobook.linkSelf
                linkPodcast = null
                linkCycle = null
            }
        }

        /**
         * The pack's own link goes to linkPodcast or linkCycle by pack.type; for any other pack
         * type both stay null and type resolves to AUDIOBOOK.
         */
        fun fromPack(
                pack: Pack,
                productLinkSelf: String
        ): Product {
            return Product().apply {
                id = pack.id
                storedAt = pack.storedAt
                linkSelf = productLinkSelf
                name = pack.name
                rating = pack.rating
                ratingCount = pack.ratingCount
                imageUrl = pack.imageUrl
                description = null
                cycleType = pack.cycleType
                linkAudiobook = null
                linkPodcast = if (pack.type == PackType.PODCAST) pack.linkSelf else null
                linkCycle = if (pack.type == PackType.CYCLE) pack.linkSelf else null
            }
        }
    }
}
