package com.microsoft.clarity.extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes with [onNext] only. */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }
