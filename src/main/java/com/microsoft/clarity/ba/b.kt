package com.microsoft.clarity.ba

/** Tells about the user's club (subscription) membership; the product grid hands it to its adapter. */
interface b {
    /** Whether the catalog has a club, so club badges show its icon. */
    val isClubConfigured: Boolean get() = false
}
