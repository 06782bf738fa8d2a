package com.microsoft.clarity.h9

import com.microsoft.clarity.prefs.CachePrefs

/** The cached values under the name their callers use. */
typealias b = CachePrefs
