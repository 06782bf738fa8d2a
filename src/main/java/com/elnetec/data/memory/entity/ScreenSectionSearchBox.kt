/*
 * Screen section with no content beyond the inherited header and tracking id.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionSearchBox(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?
) : ScreenSection(header, trackingId)
