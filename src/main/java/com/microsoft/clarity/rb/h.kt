package com.microsoft.clarity.rb

import com.microsoft.clarity.navigation.ActivityNavigator

/** Answers a voice search: opens the search for what was said. */
class h(private val activityNavigator: ActivityNavigator) {
    /** Opens the search for [query]; [fromVoice] tells it was spoken. */
    fun search(query: String, @Suppress("UNUSED_PARAMETER") fromVoice: Boolean) {
        activityNavigator.openSearch(query)
    }
}
