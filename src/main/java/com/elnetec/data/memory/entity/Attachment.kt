package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import java.util.Date

/**
 * An extra shown on an audiobook's card (an image with up to two buttons), optionally limited to a
 * time range of the audiobook and to an expiry date.
 */
data class Attachment(
    var title: String? = null,
    var description: String = "",
    var imageUrl: String = "",
    var buttonText: String? = null,
    var buttonUrl: String? = null,
    var button2Text: String? = null,
    var button2Url: String? = null,
    var startsAtInMs: Int? = null,
    var stopsAtInMs: Int? = null,
    var expiresAt: Date? = null,
    var fkAudiobook: Audiobook? = null
) : HalBaseModel()
