package com.microsoft.clarity.rb

import android.app.SearchManager
import android.content.Intent
import android.provider.MediaStore

/** Reads the query of a voice search ("play ... on Elnetec") from an intent. */
class i {
    /** The spoken query, or null when [intent] is no voice search. */
    fun queryOf(intent: Intent?): String? =
        intent?.takeIf { it.action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH }
            ?.getStringExtra(SearchManager.QUERY)
}
