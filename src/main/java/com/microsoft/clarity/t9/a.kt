/*
 * Keeps subscriptions in the implementer's map by id, so one id holds at most one live
 * subscription.
 */
package com.microsoft.clarity.t9

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.UUID

/** Holds subscriptions by id until [disposeAll]; a new one under an id disposes the old one. */
interface a {
    val disposablesMap: MutableMap<String, Disposable>

    /** Calls [onNext] for each item of [observable] until [disposeAll] or the next one under [subId]. */
    fun <T : Any> subscribe(observable: Observable<T>, subId: String = UUID.randomUUID().toString(), onNext: (T) -> Unit) {
        // The new subscription starts before put, and the disposable put returns (the previous one
        // under subId) is disposed afterwards. Errors are logged through Timber.
        disposablesMap.put(subId, observable.subscribe(onNext, Timber::e))?.dispose()
    }

    fun disposeAll() {
        disposablesMap.values.forEach(Disposable::dispose)
        disposablesMap.clear()
    }
}
