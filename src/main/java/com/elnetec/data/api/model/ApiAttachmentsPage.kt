package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/** One page of an audiobook's attachments; linkNext is null on the last page. */
class ApiAttachmentsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @d(name = "next") var linkNext: String? = null,
    @b(name = "app:attachment") val items: ArrayList<ApiAttachment> = arrayListOf()
) : h<ApiAttachmentsPage>
