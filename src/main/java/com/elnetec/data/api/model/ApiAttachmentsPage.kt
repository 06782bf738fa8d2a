package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

/** One page of an audiobook's attachments; linkNext is null on the last page. */
class ApiAttachmentsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @HalLink(name = "next") var linkNext: String? = null,
    @HalEmbedded(name = "app:attachment") val items: ArrayList<ApiAttachment> = arrayListOf()
) : HalResource<ApiAttachmentsPage>
