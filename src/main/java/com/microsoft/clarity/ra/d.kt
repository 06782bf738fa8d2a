package com.microsoft.clarity.ra

import android.app.PendingIntent

/** Flags of the app's pending intents. */
object d {
    /** Updates an earlier pending intent's extras; immutable, as Android 12 asks. */
    fun updateCurrent(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
