/*
 * Holds a screen's data in a BehaviorSubject: setData publishes, currentData reads the latest, and
 * each new subscriber to data first receives the latest value.
 */
package com.microsoft.clarity.ad

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A screen's view model: publishes its data [M] as a stream; [start] loads it. */
abstract class a0<M : t> : ViewModel() {

    /**
     * Starts empty, so currentData is null until the first setData.
     */
    private val dataSubject = BehaviorSubject.create<M>()

    /** The data, the latest first. */
    val data: Observable<M> get() = dataSubject

    /** The latest data, or null before any. */
    val currentData: M? get() = dataSubject.value

    /** Publishes [newData]. */
    fun setData(newData: M) {
        dataSubject.onNext(newData)
    }

    /** Loads the data unless some is there already. */
    abstract fun start()
}
