/*
 * Command holding a single product id, passed to BaseCommand as "RemoveFromFavourites".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFromFavouritesCommand(val product_id: String) : BaseCommand("RemoveFromFavourites")
