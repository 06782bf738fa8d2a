/*
 * FrameLayout base of the MVP views. It inflates its layout in the constructor and attaches the
 * presenter on each attach to a window. On detach it clears its subscriptions and then detaches
 * the presenter, so one view can go through many attach and detach cycles.
 */
package com.microsoft.clarity.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.nm.f
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * MVP view base: inflates [layoutRes] into itself, creates its presenter on first use and attaches
 * it while the view is attached to a window. Subscriptions made through [subscribeTo] or
 * [untilDetached] end when the view is detached.
 */
abstract class n<V : f, P : d<V>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the constructor, before subclass properties exist, so overrides must not depend on
     * them.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /** The presenter, made by [createPresenter] on first use. */
    val presenter: P by lazy { createPresenter() }

    private val attachedSubscriptions = CompositeDisposable()

    init {
        // Inflated with attachToRoot true, so the layout's root is added as this view's child.
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    abstract fun createPresenter(): P

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast is unchecked; the subclass itself must implement V.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onDetachedFromWindow() {
        attachedSubscriptions.clear()
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    /** Calls [onNext] for each item of [observable] until the view is detached. */
    fun <T : Any> subscribeTo(observable: Observable<T>, onNext: (T) -> Unit) {
        attachedSubscriptions.add(observable.subscribe(onNext, Timber::e))
    }

    /** Receiver form of [subscribeTo]. */
    infix fun <T : Any> Observable<T>.untilDetached(onNext: (T) -> Unit) = subscribeTo(this, onNext)
}
