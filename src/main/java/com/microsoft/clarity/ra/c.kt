/*
 * Builds explicit ACTION_VIEW intents for MainActivity whose data is the parsed deeplink, left
 * null when none is given; instances come only through of.
 */
package com.microsoft.clarity.ra

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnetec.presentation.screen.main.MainActivity

/** Intents that open the app. */
class c private constructor(private val context: Context) {
    /** Opens the app's main screen at [deeplink], or as the launcher does when there is none. */
    fun mainIntent(deeplink: String?): Intent =
        Intent(Intent.ACTION_VIEW, deeplink?.let(Uri::parse), context, MainActivity::class.java)

    companion object {
        fun of(context: Context) = c(context)
    }
}
