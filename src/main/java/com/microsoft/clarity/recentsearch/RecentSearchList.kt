package com.microsoft.clarity.recentsearch

import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.data.memory.entity.ScreenSection

/** The search screen's recent searches, one row each, and a footer that clears them. */
data class RecentSearchList(val searches: List<RecentSearch>) : ScreenSection(null, null)
