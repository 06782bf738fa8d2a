/*
 * Publisher record that fills ProductListLink with a name and an optional product-list link; the
 * companion holds the table and column names.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.ProductListLink

data class Publisher(
    override var name: String = "",

    override var linkProductList: String? = null
): HalBaseModel(), ProductListLink {
    companion object {
        const val TABLE_NAME = "Publisher"

        const val NAME = "name"
        const val LINK_PRODUCT_LIST = "linkProductList"
    }
}
