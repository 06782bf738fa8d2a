package com.microsoft.clarity.ve

import com.elnetec.data.memory.entity.Attachment
import com.microsoft.clarity.q9.b

/** Attachment card args: the [attachment] and where it is opened from. */
data class a(val attachment: Attachment, val mediaType: b)
