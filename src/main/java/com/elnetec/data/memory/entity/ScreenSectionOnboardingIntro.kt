/*
 * Pairs the intro text of an onboarding section with a banner carousel section.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionOnboardingIntro(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var text: String,
    var screenSectionBannerCarousel: ScreenSectionBannerCarousel
) : ScreenSection(header, trackingId)
