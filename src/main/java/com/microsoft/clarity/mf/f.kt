/*
 * Works out a review row's blocked flag from a set of review ids kept in SharedPreferences, and
 * rebuilds the row when that set changes. onArgs keeps the args it last received so that a later
 * toggle can rebuild the row from them.
 */
package com.microsoft.clarity.mf

import android.content.SharedPreferences
import com.elnetec.data.memory.entity.ProductReview
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a review row: shows it, its text hidden while the user blocks it; the toggle blocks or unblocks it. */
class f(schedulersProvider: SchedulersProvider, private val prefs: SharedPreferences) : com.microsoft.clarity.nm.d<h>(schedulersProvider) {

    private var args: a? = null

    fun onArgs(view: h, args: a?) {
        this.args = args
        view.setData(args?.let { b(it.review, it.isBlockToggleVisible, it.review.id in blocked()) })
    }

    fun onBlockToggled(review: ProductReview) {
        // A copy is edited, because the set that SharedPreferences returns must not be changed in
        // place.
        val blocked = blocked().toMutableSet()
        // remove answers false when the id was absent, so this one line unblocks a blocked review
        // and otherwise blocks it.
        if (!blocked.remove(review.id)) blocked += review.id
        prefs.edit().putStringSet(BLOCKED_KEY, blocked).apply()
        // Rebuilding from the kept args shows the new state; when no view is attached, nothing is
        // redrawn.
        view?.let { onArgs(it, args) }
    }

    private fun blocked(): Set<String> = prefs.getStringSet(BLOCKED_KEY, null).orEmpty()

    private companion object {
        const val BLOCKED_KEY = "blocked_review_ids"
    }
}
