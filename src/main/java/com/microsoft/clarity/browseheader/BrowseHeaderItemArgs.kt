package com.microsoft.clarity.browseheader

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

/** A browse header: its title, icon and icon tint, and the [link] of the list it counts and opens. */
data class BrowseHeaderItemArgs(
    @StringRes val titleResId: Int,
    @DrawableRes val imageResId: Int,
    @ColorRes val imageTint: Int?,
    val link: String,
) {
    companion object {
        /** The shelf's header of the user's inbox. */
        val INBOX = BrowseHeaderItemArgs(R.string.browse_header_inbox, R.drawable.ic_browse_header_inbox, null, "/user/inbox")
    }
}
