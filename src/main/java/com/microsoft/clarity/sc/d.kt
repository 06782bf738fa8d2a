package com.microsoft.clarity.sc

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter base of the activities; see [com.microsoft.clarity.nm.d]. */
abstract class d<V : e>(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<V>(schedulersProvider)
