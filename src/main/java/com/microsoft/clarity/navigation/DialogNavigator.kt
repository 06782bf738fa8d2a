package com.microsoft.clarity.navigation

/** Opens the app's dialogs and sheets. */
interface DialogNavigator {
    /** Shows [error] to the user. */
    fun showError(error: Throwable)
}
