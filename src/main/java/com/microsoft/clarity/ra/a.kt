/*
 * Wraps one activity's fragment manager to swap fragments in a container; instances are created
 * only through of.
 */
package com.microsoft.clarity.ra

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts fragments into the containers of [activity]. */
class a private constructor(private val activity: FragmentActivity) {

    /** Replaces what the container [containerId] shows with [fragment]. */
    fun replace(fragment: Fragment, @IdRes containerId: Int) {
        // commitNow finishes the swap before returning, but it throws once the activity has saved
        // its state.
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
    }

    companion object {
        fun of(activity: FragmentActivity): com.microsoft.clarity.ra.a = com.microsoft.clarity.ra.a(activity)
    }
}
