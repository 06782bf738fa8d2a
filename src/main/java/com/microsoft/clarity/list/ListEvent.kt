/*
 * Models each user action on a list screen as a sealed hierarchy, so a when over ListEvent can
 * cover every case; the parameterless actions are singletons, and the two taps record which half
 * was hit.
 */
package com.microsoft.clarity.list

/** What the user does on a list screen. */
sealed class ListEvent {
    object RetryClicked : ListEvent()
    object RefreshRequested : ListEvent()
    object BackClicked : ListEvent()
    object CloseClicked : ListEvent()

    /** The club toggle's half that [enables] or disables the club filter was tapped. */
    data class ClubFilterClicked(val enables: Boolean) : ListEvent()

    /** The tab changer's right ([right]) or left tab was tapped. */
    data class TabClicked(val right: Boolean) : ListEvent()
}
