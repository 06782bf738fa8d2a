/*
 * What the section header presenter draws through and asks to offer the sort orders.
 */
package com.elnetec.presentation.screen.sku.sectionheader

import com.elnetec.data.memory.entity.enums.SortType

/** A product card's section header. */
interface SectionHeaderView : com.microsoft.clarity.nm.f {
    fun setData(args: com.microsoft.clarity.qg.a?)

    /** Offers the sort orders, [current] checked. */
    fun showSortChooser(current: SortType?)
}
