/*
 * An author entity with a name and an optional link to its product list.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.ProductListLink

data class Author(
    override var name: String = "",
    override var linkProductList: String? = null
) : HalBaseModel(), ProductListLink
