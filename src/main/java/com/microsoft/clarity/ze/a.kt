package com.microsoft.clarity.ze

import androidx.annotation.StringRes
import com.elnetec.R
import com.elnetec.data.memory.entity.Audiobook
import com.microsoft.clarity.q9.o

/** Browse-header row args: a titled row that opens [audiobook]'s attachments or all its reviews. */
data class a(@StringRes val titleResId: Int, val audiobook: Audiobook, val location: o) {
    companion object {
        /** The row of [audiobook]'s attachments. */
        fun a(audiobook: Audiobook, location: o) = a(R.string.sku_attachments_header, audiobook, location)

        /** The row of all of [audiobook]'s reviews. */
        fun g(audiobook: Audiobook, location: o) = a(R.string.sku_all_reviews, audiobook, location)
    }
}
