package com.microsoft.clarity.mediaoutdated

import com.elnetec.data.memory.entity.ScreenSection

/** The shelf's outdated downloads, one row each. */
data class MediaOutdatedList(val ids: List<String>) : ScreenSection(null, null)
