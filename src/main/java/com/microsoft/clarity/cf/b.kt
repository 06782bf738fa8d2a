/*
 * Declares one method that fills a ClubToggleLayout with its dependencies.
 */
package com.microsoft.clarity.cf

import com.elnetec.presentation.screen.list.view.clubtoggle.ClubToggleLayout

/** Injects club toggles. */
interface b {
    fun u(view: ClubToggleLayout)
}
