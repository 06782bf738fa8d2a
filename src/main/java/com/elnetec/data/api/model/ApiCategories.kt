package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

class ApiCategories(
    linkSelf: String = "",
    count: Int = 0,
    items: ArrayList<ApiCategory> = ArrayList()
) : h<ApiCategories> {

    @d(name = "self")
    var linkSelf: String = linkSelf

    /**
     * count is a separate field; nothing here keeps it equal to items.size.
     */
    var count: Int = count

    @b(name = "app:category")
    val items: ArrayList<ApiCategory> = items
}
