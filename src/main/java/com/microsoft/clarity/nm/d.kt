/*
 * Base for presenters. It keeps the view reference set by attachView and cleared by detachView,
 * and owns every Rx subscription made through its execute extensions. Keyed subscriptions sit in a
 * map, where a new one under the same id replaces and disposes the old; unkeyed ones go into a
 * CompositeDisposable. detachView disposes both, so work started for one view never calls back
 * into a later one.
 */
package com.microsoft.clarity.nm

import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Presenter base: holds the attached view, runs singles on the schedulers of [schedulersProvider] and keeps their
 * subscriptions by id until the view detaches.
 */
abstract class d<V>(private val schedulersProvider: SchedulersProvider) {

    /** The attached view, or null while none is attached. */
    var view: V? = null
        private set

    private val subscriptions = HashMap<String, Disposable>()
    private val anonymous = CompositeDisposable()

    /** Attaches [view]: [dispatch] reaches it from now on. */
    open fun attachView(view: V) {
        this.view = view
    }

    /** Detaches the view and disposes every subscription. */
    open fun detachView() {
        view = null
        subscriptions.values.forEach(Disposable::dispose)
        subscriptions.clear()
        // clear rather than dispose, because a disposed composite would reject the additions made
        // for the next attached view.
        anonymous.clear()
    }

    /** Runs [action] on the attached view; does nothing while none is attached. */
    fun dispatch(action: (V) -> Unit) {
        view?.let(action)
    }

    /** Subscribes on the io scheduler and observes on the main thread. */
    fun <T : Any> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())

    /**
     * Subscribes; a subscription with the same [subId] as an earlier one disposes the earlier one.
     */
    fun <T : Any> Single<T>.execute(
        subId: String? = null,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = Timber::e,
    ) {
        val disposable = subscribe(onSuccess, onError)
        if (subId == null) {
            anonymous.add(disposable)
        } else {
            // HashMap.put returns the value it replaced, so a repeated subId disposes the earlier
            // subscription; two calls with "download_state" leave only the second one live.
            subscriptions.put(subId, disposable)?.dispose()
        }
    }

    /** Subscribes to the stream; a subscription with the same [subId] as an earlier one disposes the earlier one. */
    fun <T : Any> Observable<T>.execute(subId: String, onNext: (T) -> Unit) {
        subscriptions.put(subId, subscribe(onNext, Timber::e))?.dispose()
    }
}
