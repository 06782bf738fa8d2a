package com.microsoft.clarity.navigation

/** Opens the app's dialogs and sheets. */
interface DialogNavigator
