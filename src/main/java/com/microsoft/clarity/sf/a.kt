package com.microsoft.clarity.sf

import com.elnetec.data.memory.entity.Category

/**
 * What a single category tile shows: the [category], whether the tile has the dark style
 * ([isDarkTheme], club categories), the [productListLink] a tap opens.
 */
data class a(private val category: Category, private val isDarkTheme: Boolean) {
    fun category(): Category = category
    fun isDarkTheme(): Boolean = isDarkTheme
    fun productListLink(): String = category.linkProductList
}
