package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

/**
 * A category; its subcategories are the Categories list whose linkSelf is linkSubcategoryList.
 */
data class Category(
    var name: String = "",
    var imageUrl: String? = null,
    var count: Int = 0,
    var translationKey: String? = null,
    var linkParentCategory: String? = null,
    var linkSubcategoryList: String? = null,
    var linkProductList: String = ""
) : HalBaseModel()
