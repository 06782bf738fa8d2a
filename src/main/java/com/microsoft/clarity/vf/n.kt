/*
 * The screen that presenter f drives; tabs are addressed by their index in the list given to
 * setMenuSections.
 */
package com.microsoft.clarity.vf

import com.elnetec.data.memory.entity.DeeplinkContext
import com.microsoft.clarity.ed.c
import com.microsoft.clarity.sc.e

/** The main shell's view. */
interface n : e {
    /** Shows [status], or hides the status label when null. */
    fun showStatus(status: c?)

    /** Puts the mini player into its container. */
    fun installMiniPlayer(isInitialInstallation: Boolean)

    /** Shows or hides the mini player. */
    fun setMiniPlayerVisible(visible: Boolean)

    /** Builds the tabs from [menuSections]. */
    fun setMenuSections(menuSections: List<o>)

    /** Hands on [deeplinkContext] unless it was handled already. */
    fun onDeeplink(deeplinkContext: DeeplinkContext)

    /**
     * Selects the tab at position; f calls it with 0 on a first start and with the matched index
     * for a deeplink that names a tab.
     */
    fun selectTab(position: Int)

    /** Shows [count] as the badge of the tab at [position]. */
    fun setTabBadge(position: Int, count: Int)

    /** Shows or hides the divider above the tabs. */
    fun setTabsDividerVisible(visible: Boolean)
}
