/*
 * Benefit list section whose elements each pair an icon id and a label with optional text.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionBenefitList(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId) {

    /**
     * Besides accessibilityLabel, text is the only nullable field of an element.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,

        var iconId: String,
        var label: String,
        var text: String?
    )
}
