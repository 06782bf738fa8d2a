/*
 * Turns a loaded pack, its products and the screen arguments into the list of items the pack
 * screen shows. The list is fixed at construction. Items from buildAudiobookItem and buildPackItem
 * always lead. They are followed by the main section or, in details mode, by the details items and
 * i(16f). Later changes to the var isLoadingPage do not rebuild items.
 */
package com.elnetec.presentation.screen.sku

import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.lg.b
import com.microsoft.clarity.lg.e
import com.microsoft.clarity.lg.f
import com.microsoft.clarity.lg.h
import com.microsoft.clarity.lg.i
import com.microsoft.clarity.lg.j
import com.microsoft.clarity.lg.l
import com.microsoft.clarity.lg.m
import com.microsoft.clarity.q9.p
import com.elnetec.R
import com.elnetec.presentation.screen.sku.SkuContract.SkuArgs

data class SkuPackViewData(
    override val args: SkuArgs,
    val pack: Pack,
    val products: List<Product>,
    val fallbackListenableAudiobookId: String?,
    val isDetailsMode: Boolean,
    val moreLink: String?,
    var isLoadingPage: Boolean,
    val sortType: SortType,
    val chooseSortReqId: String?
) : SkuViewData() {

    /**
     * This needs both a club and a podcast pack, so a podcast pack without a club counts as not a
     * podcast here.
     */
    override val isPodcast: Boolean = args.hasClub && pack.type == PackType.PODCAST

    /** Favourites are kept for a signed-in user only. */
    override val isFavouriteAvailable = args.isLoggedIn

    private val imageUrl = pack.imageUrl

    override val isRefreshing = false
    override val isEmpty2 = false

    override val items = when (isDetailsMode) {
        false -> listOf(buildAudiobookItem(), buildPackItem()) + buildMainItems()
        true -> listOf(buildAudiobookItem(), buildPackItem()) + buildDetailsItems() + i(16f)
    }

    private fun buildMainItems(): List<b> = mutableListOf<b>().apply {

        // With no else branch, this when must cover every PackType, so a new pack type has to be
        // mapped here and in sortSource.
        val sectionTitle = when (pack.type) {
            PackType.CYCLE -> R.string.sku_cycle_parts
            PackType.PODCAST -> R.string.sku_podcast_episodes
        }

        val sortSource = when (pack.type) {
            PackType.CYCLE -> p.CYCLE
            PackType.PODCAST -> p.PODCAST
        }

        add(l(com.microsoft.clarity.qg.a(sectionTitle, sortSource, sortType, chooseSortReqId)))

        // Each row takes its podcast flag from the pack type alone, not from isPodcast, which also
        // needs a club.
        products.forEach { product ->
            add(j(com.microsoft.clarity.pg.a(product, products, pack.type == PackType.PODCAST, moreLink)))
        }

        // h follows the rows while another page exists, or while the first page is still loading
        // with no products. For example, with no moreLink, loading and three products, the list
        // ends with i(16f).
        if (moreLink != null || (isLoadingPage && products.isEmpty())) {
            add(h)
        } else {
            add(i(16f))
        }
    }

    private fun buildAudiobookItem(): e {
        // This takes the first audiobook in product order, else the fallback id, and is null if
        // both are missing.
        val firstAudiobookId = products.find { it.type == ProductType.AUDIOBOOK }?.id ?: fallbackListenableAudiobookId
        return e(
            com.microsoft.clarity.mg.c(pack, firstAudiobookId, args.sortOptions, !args.hideCode, !args.hidePriceTag, args.note)
        )
    }

    private fun buildDetailsItems(): List<b> = mutableListOf<b>().apply {

        // Unlike the main section header, the details header passes no sort source, sort type or
        // request id.
        add(l(com.microsoft.clarity.qg.a(R.string.sku_details_header, null, null, null)))
        add(f(com.microsoft.clarity.og.b(pack, args.sortOptions, args.note)))
    }

    private fun buildPackItem(): m =
        m(com.microsoft.clarity.uf.a(if (pack.type == PackType.CYCLE) R.string.sku_cycle_parts else R.string.sku_podcast_episodes, R.string.sku_details_header, isDetailsMode))
}
