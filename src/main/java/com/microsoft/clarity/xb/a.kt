/*
 * Each hint type is tracked by a SharedPreferences boolean named showcase_shown_ plus the type's
 * name. The is…Due methods only read that flag. The show methods check the flag, set it, and show
 * a long snackbar whose action runs the given callback.
 */
package com.microsoft.clarity.xb

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.elnetec.R
import com.google.android.material.snackbar.Snackbar

/**
 * Showcase hints: each type shows once, as a bar with the view's description whose action does what the view does
 * (the club indicator's opens the club); [isFavouriteDue], [isClubIndicatorDue], [isFamilyShareDue] tell whether the favourite, club indicator and family share
 * hints are still due.
 */
class a(private val prefs: SharedPreferences, private val deeplinkNavigator: com.microsoft.clarity.ha.h) {

    fun isFavouriteDue() = isDue(c.FAVOURITE)

    fun isClubIndicatorDue() = isDue(c.CLUB_INDICATOR)

    fun isFamilyShareDue() = isDue(c.FAMILY_SHARE)

    /** The favourite hint on [view], shown once. */
    fun showFavouriteShowcase(context: Context, view: View, onClick: () -> Unit) = show(context, view, c.FAVOURITE, onClick = onClick)

    fun showFamilyShareShowcase(context: Context, view: View, onClick: () -> Unit) = show(context, view, c.FAMILY_SHARE, onClick = onClick)

    /**
     * The text comes from a string resource rather than the view's description.
     */
    fun showAccessShowcase(context: Context, view: View) = show(context, view, c.CLUB_INDICATOR, context.getString(R.string.showcase_club)) {
        deeplinkNavigator.open(CLUB_DEEPLINK, fromNotification = false)
    }

    private fun isDue(type: c) = !prefs.getBoolean(KEY + type.name, false)

    private fun show(context: Context, view: View, type: c, text: CharSequence? = view.contentDescription, onClick: () -> Unit) {
        if (!isDue(type)) return
        // The flag is written with apply, in the background, and before the text check, so a view
        // without a content description uses up its hint without any bar.
        prefs.edit().putBoolean(KEY + type.name, true).apply()
        text ?: return
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).setAction(R.string.showcase_action) { onClick() }.show()
    }

    private companion object {
        const val KEY = "showcase_shown_"
        const val CLUB_DEEPLINK = "elnetec://club"
    }
}
