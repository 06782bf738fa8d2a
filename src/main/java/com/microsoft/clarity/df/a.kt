/*
 * Wraps one element; equality and hashing come from it, and element() reads it back.
 */
package com.microsoft.clarity.df

import com.elnetec.data.memory.entity.ScreenSectionExpandableList

/** What an expandable row shows: one element of an expandable-list section, read as [element]. */
data class a(private val element: ScreenSectionExpandableList.Element) {
    fun element(): ScreenSectionExpandableList.Element = element
}
