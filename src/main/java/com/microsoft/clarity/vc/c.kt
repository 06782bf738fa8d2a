package com.microsoft.clarity.vc

import com.microsoft.clarity.navigation.DialogNavigator

/** The dialog navigator under the name its callers use. */
typealias c = DialogNavigator
