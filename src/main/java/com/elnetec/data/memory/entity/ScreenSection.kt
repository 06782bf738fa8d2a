package com.elnetec.data.memory.entity

/**
 * A section of a screen, with its optional header and tracking id.
 */
abstract class ScreenSection(
    open var header: ScreenSectionHeader?,
    open var trackingId: String?
)
