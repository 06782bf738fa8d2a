/*
 * title is read from the attachment on each access; since it is outside the constructor, it takes
 * no part in equality.
 */
package com.microsoft.clarity.ve

import com.elnetec.data.memory.entity.Attachment
import com.microsoft.clarity.q9.b

/** Attachment card args: the [attachment] and where it is opened from; [title] names it where it opens. */
data class a(val attachment: Attachment, val mediaType: b) {
    val title: String? get() = attachment.title
}
