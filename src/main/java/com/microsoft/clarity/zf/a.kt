/*
 * Holds a single method that takes the activity instance and returns nothing.
 */
package com.microsoft.clarity.zf

import com.elnetec.presentation.screen.player.PlayerActivity

/** Injector of the player screen. */
interface a {
    fun c(activity: PlayerActivity)
}
