package com.microsoft.clarity.vc

import com.microsoft.clarity.navigation.FragmentNavigator

/** The fragment navigator under the name its callers use. */
typealias e = FragmentNavigator
