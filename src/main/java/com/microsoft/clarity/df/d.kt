package com.microsoft.clarity.df

import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of an expandable row: the row expands by itself, so it has nothing to do. */
class d(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<f>(schedulersProvider)
