package com.microsoft.clarity.ka

import io.reactivex.rxjava3.core.Observable

/** Tells whether downloads and network requests can run now. */
interface c {
    /** Whether the device is connected: the current value, then each change. */
    fun connectedStates(): Observable<Boolean>
}
