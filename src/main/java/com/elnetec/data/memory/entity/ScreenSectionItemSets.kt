/*
 * Holds one screen section made of item sets, each with a banner, label, link and club flag.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionItemSets(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId) {

    /**
     * Only accessibilityLabel and labelColor may be null, so every other field must be supplied.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,
        var deeplink: String,
        var label: String,
        var labelColor: String?,
        var bannerUrl: String,
        var isClub: Boolean
    )
}
