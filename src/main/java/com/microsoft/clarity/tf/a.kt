/*
 * Equality covers the sort type, which is read through sortType().
 */
package com.microsoft.clarity.tf

import com.elnetec.data.memory.entity.enums.SortType

/** What a sort row shows: the list's sort, read as [sortType]. */
data class a(private val sortType: SortType) {
    fun sortType(): SortType = sortType
}
