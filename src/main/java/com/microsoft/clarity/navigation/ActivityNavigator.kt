package com.microsoft.clarity.navigation

/** Opens the app's screens. */
interface ActivityNavigator
