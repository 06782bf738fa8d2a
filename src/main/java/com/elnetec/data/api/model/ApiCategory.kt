package com.elnetec.data.api.model

import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

class ApiCategory(
    id: String = "",
    linkSelf: String = "",
    name: String = "",
    image_url: String? = null,
    linkParentCategory: String? = null,
    linkProductList: String = ""
) : h<ApiCategory> {

    var id: String = id

    @d(name = "self")
    var linkSelf: String = linkSelf

    var name: String = name

    var image_url: String? = image_url

    /**
     * Null when absent, unlike linkProductList, which defaults to an empty string instead.
     */
    @d(name = "app:parent-category")
    var linkParentCategory: String? = linkParentCategory

    @d(name = "app:product-list")
    var linkProductList: String = linkProductList
}
