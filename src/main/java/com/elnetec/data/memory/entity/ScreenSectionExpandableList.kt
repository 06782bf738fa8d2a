/*
 * Models a screen section holding label-and-text elements.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionExpandableList(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId) {
    /**
     * Each element requires a tracking id, label and text; only the accessibility label may be
     * null.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,
        var label: String,
        var text: String
    )
}
