/*
 * Holds one mutable switch, read through a function, that swaps titles for ids.
 */
package com.microsoft.clarity.debug

/** Switches for debugging builds. */
object DebugFlags {
    /** Shows product ids in place of titles; off unless switched on. */
    @JvmStatic
    var idsInsteadOfTitles = false

    fun showIdsInsteadOfTitles() = idsInsteadOfTitles
}
