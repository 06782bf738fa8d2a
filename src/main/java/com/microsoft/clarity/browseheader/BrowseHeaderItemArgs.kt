/*
 * Describes a browse header by its string, icon and optional tint resources plus the link of its
 * list; the presenter decides what to load from that link.
 */
package com.microsoft.clarity.browseheader

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R
import com.elnetec.data.memory.entity.Audiobook
import com.microsoft.clarity.q9.o

/** A browse header: its title, icon and icon tint, and the [link] of the list it counts and opens. */
data class BrowseHeaderItemArgs(
    @StringRes val titleResId: Int,
    @DrawableRes val imageResId: Int,
    @ColorRes val imageTint: Int?,
    val link: String,
) {
    /**
     * INBOX is compared by equality, so any args with the same fields count as the inbox header
     * and get download progress. The attachment and review headers append /attachments or /reviews
     * to the audiobook's self link, and /attachments is the suffix that AttachmentList strips to
     * recover the audiobook id.
     */
    companion object {
        /** The shelf's header of the user's inbox. */
        val INBOX = BrowseHeaderItemArgs(R.string.browse_header_inbox, R.drawable.ic_browse_header_inbox, null, "/user/inbox")

        /** The product card's header of [audiobook]'s attachments. */
        fun forAttachments(audiobook: Audiobook, location: o) =
            BrowseHeaderItemArgs(R.string.sku_attachments_header, R.drawable.ic_browse_header_inbox, null, audiobook.linkSelf + "/attachments")

        /** The product card's header of all of [audiobook]'s reviews. */
        fun forAllReviews(audiobook: Audiobook, location: o) =
            BrowseHeaderItemArgs(R.string.sku_all_reviews, R.drawable.ic_browse_header_inbox, null, audiobook.linkSelf + "/reviews")
    }
}
