/*
 * Models a HAL category list whose self link and embedded app:category resources are bound through
 * halarious annotations.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiCategories(
    linkSelf: String = "",
    count: Int = 0,
    items: ArrayList<ApiCategory> = ArrayList()
) : HalResource<ApiCategories> {

    @HalLink(name = "self")
    var linkSelf: String = linkSelf

    /**
     * Set independently of items; nothing keeps the two in sync.
     */
    var count: Int = count

    @HalEmbedded(name = "app:category")
    val items: ArrayList<ApiCategory> = items
}
