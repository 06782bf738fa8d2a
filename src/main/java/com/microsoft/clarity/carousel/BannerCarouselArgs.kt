package com.microsoft.clarity.carousel

import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel

/** What a banner carousel shows: its [carousel]. */
data class BannerCarouselArgs(val carousel: ScreenSectionBannerCarousel?)
