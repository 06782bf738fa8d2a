package com.microsoft.clarity.rd

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.api.request.RemoveFromFavouritesCommand
import com.elnetec.data.memory.entity.ShowcaseReqsMetData
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.xb.c
import io.reactivex.rxjava3.core.Single

/**
 * Presenter of the favourite toggle: reads whether the product is among the user's favourites, adds or removes it on a
 * tap, and shows the favourite hint when the card reports it due for this product.
 */
class g(
    schedulersProvider: SchedulersProvider,
    private val api: ApiService,
    private val showcaseReqsMet: com.microsoft.clarity.o9.a.t,
) : com.microsoft.clarity.nm.d<k>(schedulersProvider) {

    fun onArgs(args: a?) {
        args ?: return
        applySchedulers(showcaseReqsMet.events().filter { it.showcaseType == c.FAVOURITE && it.productId == args.productId }.firstOrError())
            .execute("favourite_showcase_sub_id", { dispatch { it.showFavouriteHint() } })
        applySchedulers(api.isFavourite(args.productId))
            .execute("favourite_load_sub_id", { isFavourite -> dispatch { it.setData(d(args.productId, isFavourite)) } })
    }

    fun toggleFavourite(model: d) {
        val command = if (model.isFavourite) RemoveFromFavouritesCommand(model.productId) else AddToFavouritesCommand(model.productId)
        applySchedulers(api.send(command).toSingleDefault(!model.isFavourite))
            .execute("favourite_toggle_sub_id", { isFavourite -> dispatch { it.setData(d(model.productId, isFavourite)) } })
    }
}

/** Whether product [productId] is among the user's favourites, read page by page from [link] until it is found. */
fun ApiService.isFavourite(productId: String, link: String = "user/favourites"): Single<Boolean> =
    getProductsPage(link).map { it.toEntity() }.flatMap { page ->
        if (page.items.any { it.id == productId }) Single.just(true)
        else page.linkNext?.let { isFavourite(productId, it) } ?: Single.just(false)
    }
