/*
 * Declares a single method that takes MainActivity and returns nothing.
 */
package com.microsoft.clarity.vf

import com.elnetec.presentation.screen.main.MainActivity

/** Injects [MainActivity]. */
interface b {
    fun f(activity: MainActivity)
}
