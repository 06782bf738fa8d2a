package com.microsoft.clarity.zf

import com.elnetec.data.memory.entity.enums.ProductType

/** The player screen. */
interface l {
    /** Shows the controls page. */
    fun t()

    /** Shows the played product's title. */
    fun Z(text: String)

    /** Names the playlist page after the type of the played playlist. */
    fun O(playlistType: ProductType?)

    /** Shows whether the played product is a favourite. */
    fun E1(faved: Boolean)

    /** Shows the played product's cover, blurred, behind the screen. */
    fun y0(coverImgUrl: String)
}
