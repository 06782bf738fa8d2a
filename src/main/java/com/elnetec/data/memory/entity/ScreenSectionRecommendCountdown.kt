package com.elnetec.data.memory.entity

/** A countdown that autoplays the recommendation at [deeplink] when it ends. */
data class ScreenSectionRecommendCountdown(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var deeplink: String
) : ScreenSection(header, trackingId)
