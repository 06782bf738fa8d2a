package com.elnetec.data.memory.entity

/** A header asking an anonymous user to register, with a link to sign in. */
data class ScreenSectionRegisterHeader(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?
) : ScreenSection(header, trackingId)
