package com.microsoft.clarity.hf

import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a list marker, which only reports that it shows. */
class d(schedulersProvider: SchedulersProvider) : com.microsoft.clarity.nm.d<f>(schedulersProvider)
