/*
 * Activity base for presenters: onCreate shows the binding's root, lets the subclass name its
 * content view, then attaches the presenter. onDestroy ends the subscriptions made through
 * subscribe, then detaches it.
 */
package com.microsoft.clarity.aa

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.microsoft.clarity.ia.a
import com.microsoft.clarity.tracking.AppTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * MVP base of the player activity: shows [binding], creates its presenter on first use and attaches
 * it from onCreate to onDestroy. Subscriptions made through [subscribe] end with the activity.
 */
abstract class d<V, P : e<V>> : AppCompatActivity() {

    abstract val binding: ViewBinding

    /** The presenter, made by [createPresenter] on first use. */
    val presenter: P by lazy { createPresenter() }

    @Inject
    lateinit var appTracker: AppTracker

    /** The screen's content view, once [registerContentView] named it. */
    var contentView: View? = null
        private set

    private val subscriptions = CompositeDisposable()

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is read here first, so it must be usable by the time onCreate runs.
        setContentView(binding.root)
        bindContentView()
        // The cast is unchecked; a subclass that does not implement V fails only when the
        // presenter calls it.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onDestroy() {
        // clear disposes the subscriptions while leaving the container usable.
        subscriptions.clear()
        presenter.detachView()
        super.onDestroy()
    }

    fun analytics(): AppTracker = appTracker

    /** Names the content view; called once the binding is shown. */
    open fun bindContentView() = Unit

    fun registerContentView(view: View) {
        contentView = view
    }

    /** Whether a deeplink opened by [deeplinkMethod] may be handled on this screen. */
    open fun supportsDeeplink(deeplinkMethod: a): Boolean = true

    /** Calls [onNext] for each item of [observable] until the activity is destroyed. */
    fun <T : Any> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        // Errors are logged through Timber instead of reaching RxJava's global error handler.
        subscriptions.add(observable.subscribe(onNext, Timber::e))
    }
}
