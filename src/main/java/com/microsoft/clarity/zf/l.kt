package com.microsoft.clarity.zf

import com.elnetec.data.memory.entity.enums.ProductType

/** The player screen. */
interface l {
    /** Shows the controls page. */
    fun showControls()

    /** Shows the played product's title. */
    fun showTitle(text: String)

    /** Names the playlist page after the type of the played playlist. */
    fun setPlaylistType(playlistType: ProductType?)

    /** Shows whether the played product is a favourite. */
    fun setFavourite(faved: Boolean)

    /** Shows the played product's cover, blurred, behind the screen. */
    fun showCover(coverImgUrl: String)
}
