/*
 * Adapter base that gathers its subscriptions and disposes all of them when the adapter is removed
 * from a RecyclerView.
 */
package com.microsoft.clarity.adapter

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A RecyclerView adapter whose holders subscribe to streams until the adapter leaves its RecyclerView. */
abstract class RxAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val disposables = CompositeDisposable()

    fun <T : Any> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        disposables.add(observable.subscribe { onNext(it) })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // clear keeps the container usable, so later subscriptions are still tracked.
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
