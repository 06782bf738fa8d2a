package com.microsoft.clarity.p9

import com.microsoft.clarity.scheduler.SchedulersProvider

/** The schedulers provider under the name its callers use. */
typealias g = SchedulersProvider
