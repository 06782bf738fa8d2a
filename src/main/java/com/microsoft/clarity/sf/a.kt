package com.microsoft.clarity.sf

import com.elnetec.data.memory.entity.Category

/**
 * What a single category tile shows: [a] the category, [b] whether the tile has the dark style
 * (club categories), [c] the product list a tap opens.
 */
data class a(private val category: Category, private val isDarkTheme: Boolean) {
    fun a(): Category = category
    fun b(): Boolean = isDarkTheme
    fun c(): String = category.linkProductList
}
