package com.microsoft.clarity.yg

import com.microsoft.clarity.p9.g
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Optional

/** Runs the request on the io scheduler and lets its result go; a failure is dropped too. */
fun <T : Any> Single<T>.subscribeAndForget(schedulersProvider: g): Disposable =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())
        .subscribe({}, {})

/** The values a state holder's stream carries while it holds one; empty states are skipped. */
fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> =
    filter { it.isPresent }.map { it.get() }
