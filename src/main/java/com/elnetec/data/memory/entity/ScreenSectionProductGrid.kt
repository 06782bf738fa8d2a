/*
 * Screen section that carries the list of products laid out in a grid.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionProductGrid(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var products: List<Product>
) : ScreenSection(header, trackingId)
