/*
 * Section holding two separate Category lists, with no element type of its own.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionCategoryList(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var categories: List<Category>,
    var clubCategories: List<Category>
) : ScreenSection(header, trackingId)
