/*
 * Banner section data: the header and tracking id pass up to the ScreenSection base, and the
 * elements stay here.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionBannerCarousel(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId) {

    /**
     * Unlike the section, each element requires a tracking id.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,

        var deeplink: String,
        var bannerUrl: String
    )
}
