/*
 * products() reads the section's products on each call rather than storing its own list.
 */
package com.microsoft.clarity.lf

import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ScreenSectionProductGrid

/** What a product grid shows: the products of [section]. */
data class a(val section: ScreenSectionProductGrid) {
    fun products(): List<Product> = section.products
}
