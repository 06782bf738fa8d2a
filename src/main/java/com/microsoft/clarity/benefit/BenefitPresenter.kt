package com.microsoft.clarity.benefit

import com.microsoft.clarity.nm.d
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a benefit row, which only shows its args. */
class BenefitPresenter(schedulersProvider: SchedulersProvider) : d<f>(schedulersProvider)
