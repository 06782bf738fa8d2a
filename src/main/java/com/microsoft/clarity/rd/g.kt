package com.microsoft.clarity.rd

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.api.request.RemoveFromFavouritesCommand
import com.elnetec.data.memory.entity.ShowcaseReqsMetData
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.xb.c

/**
 * Presenter of the favourite toggle: reads whether the product is among the user's favourites, adds or removes it on a
 * tap, and shows the favourite hint when the card reports it due for this product.
 */
class g(
    sp: SchedulersProvider,
    private val api: ApiService,
    private val showcaseReqsMet: com.microsoft.clarity.o9.a.t,
) : com.microsoft.clarity.nm.d<k>(sp) {

    fun z(args: a?) {
        args ?: return
        applySchedulers(showcaseReqsMet.a().filter { it.showcaseType == c.FAVOURITE && it.productId == args.productId }.firstOrError())
            .execute("favourite_showcase_sub_id", { dispatch { it.S1() } })
        applySchedulers(api.getProductsPage(FAVOURITES).map { page -> page.toEntity().items.any { it.id == args.productId } })
            .execute("favourite_load_sub_id", { isFavourite -> dispatch { it.setData(d(args.productId, isFavourite)) } })
    }

    fun x(model: d) {
        val command = if (model.e) RemoveFromFavouritesCommand(model.productId) else AddToFavouritesCommand(model.productId)
        applySchedulers(api.send(command).toSingleDefault(!model.e))
            .execute("favourite_toggle_sub_id", { isFavourite -> dispatch { it.setData(d(model.productId, isFavourite)) } })
    }

    private companion object {
        const val FAVOURITES = "user/favourites"
    }
}
