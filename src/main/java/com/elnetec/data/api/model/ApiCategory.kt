/*
 * Models one HAL category resource whose self, parent-category and product-list links are bound by
 * relation name through halarious annotations.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiCategory(
    id: String = "",
    linkSelf: String = "",
    name: String = "",
    image_url: String? = null,
    linkParentCategory: String? = null,
    linkProductList: String = ""
) : HalResource<ApiCategory> {

    var id: String = id

    @HalLink(name = "self")
    var linkSelf: String = linkSelf

    var name: String = name

    var image_url: String? = image_url

    /**
     * Nullable with a null default, so a category without a parent link can be represented.
     */
    @HalLink(name = "app:parent-category")
    var linkParentCategory: String? = linkParentCategory

    @HalLink(name = "app:product-list")
    var linkProductList: String = linkProductList
}
