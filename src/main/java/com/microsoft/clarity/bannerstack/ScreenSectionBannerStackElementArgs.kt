package com.microsoft.clarity.bannerstack

import com.elnetec.data.memory.entity.ScreenSectionBannerStack

/** What one banner of a banner stack shows: its [element]. */
data class ScreenSectionBannerStackElementArgs(val element: ScreenSectionBannerStack.Element?)
