package com.microsoft.clarity.rx

import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.WeakHashMap

/** Subscriptions owned by a view: one per id (a new one replaces the last), disposed when the view detaches. */
object Subscriptions {

    private val owned = WeakHashMap<View, MutableMap<String, Disposable>>()

    fun <T : Any> subscribeSingle(owner: View, single: Single<T>, onSuccess: (T) -> Unit, subscriptionId: String) {
        val subscriptions = owned.getOrPut(owner) {
            HashMap<String, Disposable>().also { map ->
                owner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        map.values.forEach { it.dispose() }
                        map.clear()
                    }
                })
            }
        }
        subscriptions.remove(subscriptionId)?.dispose()
        subscriptions[subscriptionId] = single.observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, {})
    }
}
