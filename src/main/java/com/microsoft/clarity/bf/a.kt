/*
 * Declares the injection of the footer layout that clears recent searches.
 */
package com.microsoft.clarity.bf

import com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout

/** Injects the footer that clears the recent searches. */
interface a {
    fun r(view: CleanRecentSearchesFooterLayout)
}
