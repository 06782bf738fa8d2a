package com.microsoft.clarity.v9

import com.microsoft.clarity.tracking.AppTracker

/** The app tracker under the name its callers use. */
typealias d = AppTracker
