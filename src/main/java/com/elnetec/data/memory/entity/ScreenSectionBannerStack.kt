/*
 * Fields match the carousel section, but this is a separate type, so the two can be told apart by
 * class.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionBannerStack(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId) {

    /**
     * Only accessibilityLabel may be null; the tracking id, deeplink and banner URL are required.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,

        var deeplink: String,
        var bannerUrl: String
    )
}
