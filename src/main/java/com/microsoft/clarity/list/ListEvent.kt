package com.microsoft.clarity.list

/** What the user does on a list screen. */
sealed class ListEvent {
    object RetryClicked : ListEvent()
    object RefreshRequested : ListEvent()
    object BackClicked : ListEvent()
    object CloseClicked : ListEvent()
}
