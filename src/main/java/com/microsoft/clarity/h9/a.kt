package com.microsoft.clarity.h9

import com.microsoft.clarity.prefs.AppPrefs

/** The app's settings under the name their callers use. */
typealias a = AppPrefs
