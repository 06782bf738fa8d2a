package com.microsoft.clarity.rd

/** Fills the injected fields of a FavouriteActionLayout. */
interface b {
    fun I(view: com.elnetec.presentation.screen.actions.favouriteaction.FavouriteActionLayout)
}
