package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * One page of the inbox; linkNext is null on the last page.
 */
class ApiMessagesPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @d(name = "next") var linkNext: String? = null,
    @b(name = "app:message") val items: ArrayList<ApiMessage> = arrayListOf()
) : h<ApiMessagesPage>
