package com.microsoft.clarity.aa

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter base of the player activity; see [com.microsoft.clarity.nm.d]. */
abstract class e<V>(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<V>(schedulersProvider)
