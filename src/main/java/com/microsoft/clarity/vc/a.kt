package com.microsoft.clarity.vc

import com.microsoft.clarity.navigation.ActivityNavigator

/** The activity navigator under the name its callers use. */
typealias a = ActivityNavigator
