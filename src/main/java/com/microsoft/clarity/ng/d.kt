package com.microsoft.clarity.ng

import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.rc.c
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the cover's download action. The app has no download service yet, so no product has a download
 * state: the action shows as downloadable and its taps start nothing.
 */
class d(sp: SchedulersProvider) : com.microsoft.clarity.nm.d<c>(sp) {

    fun x(view: c, productId: String?) = view.showState(null)

    fun v(productId: String) = Unit

    fun w(productId: String) = Unit

    fun z() = Unit

    fun C(productId: String, displayMode: DisplayMode) = Unit

    fun D(productId: String, displayMode: DisplayMode, state: com.microsoft.clarity.ma.d) = Unit
}
