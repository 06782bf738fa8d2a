/*
 * Holds a single product id, tagged with the "AddToFavourites" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddToFavouritesCommand(val product_id: String) : BaseCommand("AddToFavourites")
