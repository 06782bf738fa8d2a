/*
 * Loads and updates the product card's data. A card request forks by product type. For a pack, the
 * pack is read, its default order chosen, play progresses synced, and then its first page of
 * episodes loaded. An audiobook is zipped with the user's licence. The other requests change a
 * pack that is already loaded: re-sort from page one, flip the tab, or append the next page.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.screen.sku.SkuAudiobookViewData
import com.elnetec.presentation.screen.sku.SkuPackViewData
import com.elnetec.presentation.screen.sku.SkuViewData
import com.microsoft.clarity.store.PlayProgressSync
import io.reactivex.rxjava3.core.Single

/**
 * The product card's data from the API: an audiobook with the user's access to it, or a pack with a page of its episodes in
 * the chosen order (a cycle oldest first, a podcast newest first, until another is chosen).
 */
class bf(private val api: ApiService) {

    /**
     * af.a re-sorts from the first page, and af.d appends the page at moreLink, which must be
     * non-null. af.b flips the details tab with no call.
     */
    fun load(params: af): Single<SkuViewData> = when (params) {
        is af.c -> if (params.args.productType != ProductType.AUDIOBOOK) {
            api.getPack("packs/${params.args.productId}").flatMap { apiPack ->
                val pack = apiPack.toEntity()
                val sortType = if (pack.type == PackType.PODCAST) SortType.NEWEST else SortType.OLDEST
                // The episodes page is requested only after the sync completes.
                PlayProgressSync(api).sync().andThen(episodes(pack, sortType)).map { page ->
                    SkuPackViewData(params.args, pack, page.items, null, false, page.linkNext, false, sortType, params.requesterId)
                }
            }
        } else {
            // Both must succeed; an error in either one fails the whole card.
            api.getAudiobook("audiobooks/${params.args.productId}").zipWith(license(params.args.productId)) { apiAudiobook, license ->
                val audiobook = apiAudiobook.toEntity()
                SkuAudiobookViewData(params.args, audiobook, license, false, audiobook.alert)
            }
        }
        is af.a -> episodes(params.pack.pack, params.sortType).map { page ->
            params.pack.copy(products = page.items, moreLink = page.linkNext, isLoadingPage = false, sortType = params.sortType)
        }
        is af.b -> Single.just(params.pack.copy(isDetailsMode = !params.pack.isDetailsMode))
        is af.d -> api.getProductsPage(params.pack.moreLink!!).map { it.toEntity() }.map { page ->
            params.pack.copy(products = params.pack.products + page.items, moreLink = page.linkNext, isLoadingPage = false)
        }
    }

    /**
     * The user's access to audiobook [id], once the play progresses are read (the cover's and episodes'); the user is
     * stored on the way (its club data, see ba.c).
     */
    fun license(id: String): Single<n> = PlayProgressSync(api).sync().andThen(api.getUser())
        .doOnSuccess { com.elnetec.data.memory.storeUser(it) }
        .flatMap { user ->
            api.getSubscription(user.linkSubscription).zipWith(api.getLicense("${user.linkLicenseChannels}?audiobook=$id")) { sub, license ->
                license.toEntity(sub.is_active)
            }
        }

    /**
     * The order is appended with & or ?, depending on whether the link already has a query. For
     * example, packs/p1/items becomes packs/p1/items?order=<value>.
     */
    private fun episodes(pack: Pack, sortType: SortType) = api.getProductsPage(
        pack.linkProductList + (if ('?' in pack.linkProductList) "&" else "?") + "order=" + sortType.orderType.paramValue
    ).map { it.toEntity() }
}
