package com.microsoft.clarity.prefs

import android.content.SharedPreferences

/** Values the app caches between runs, kept in [prefs]. */
class CachePrefs(private val prefs: SharedPreferences) {

    /** The count of unseen inbox messages. */
    fun counter(): Int = prefs.getInt(COUNTER, 0)

    /** Sets the count of unseen inbox messages. */
    fun setCounter(count: Int) = prefs.edit().putInt(COUNTER, count).apply()

    private companion object {
        const val COUNTER = "counter"
    }
}
