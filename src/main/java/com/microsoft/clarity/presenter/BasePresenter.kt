package com.microsoft.clarity.presenter

import com.microsoft.clarity.nm.d

/** The presenter base under its readable name. */
typealias BasePresenter<V> = d<V>
