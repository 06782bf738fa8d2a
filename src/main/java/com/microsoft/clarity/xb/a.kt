package com.microsoft.clarity.xb

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast

/**
 * Showcase hints: each type shows once; [e], [d], [f] tell whether the favourite, club indicator and family share
 * hints are still due.
 */
class a(private val prefs: SharedPreferences) {

    fun e() = isDue(c.FAVOURITE)

    fun d() = isDue(c.CLUB_INDICATOR)

    fun f() = isDue(c.FAMILY_SHARE)

    /** The favourite hint on [view], shown once. */
    fun b(context: Context, view: View, onClick: () -> Unit) = show(context, view, c.FAVOURITE, onClick)

    fun showFamilyShareShowcase(context: Context, view: View, onClick: () -> Unit) = show(context, view, c.FAMILY_SHARE, onClick)

    fun showAccessShowcase(context: Context, view: View) = show(context, view, c.CLUB_INDICATOR) {}

    private fun isDue(type: c) = !prefs.getBoolean(KEY + type.name, false)

    private fun show(context: Context, view: View, type: c, onClick: () -> Unit) {
        if (!isDue(type)) return
        prefs.edit().putBoolean(KEY + type.name, true).apply()
        view.contentDescription?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }

    private companion object {
        const val KEY = "showcase_shown_"
    }
}
