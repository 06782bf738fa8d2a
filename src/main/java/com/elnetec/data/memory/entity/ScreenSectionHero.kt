/*
 * Models a hero screen section: elements carrying vertical and horizontal banner media, plus an
 * optional dimension ratio string.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionHero(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>,
    var dimensionRatio: String?,
) : ScreenSection(header, trackingId) {
    /**
     * Only the vertical banner image URL is non-null; video, background, horizontal and stream
     * URLs may all be absent.
     */
    data class Element(
        var trackingId: String?,
        var accessibilityLabel: String?,
        var deeplink: String?,
        var label: String?,
        var verticalBannerImageUrl: String,
        var verticalBannerVideoUrl: String?,
        var verticalBackgroundImageUrl: String?,
        var horizontalBannerImageUrl: String?,
        var horizontalBannerVideoUrl: String?,
        var horizontalBackgroundImageUrl: String?,
        var streamUrl: String?
    )
}
