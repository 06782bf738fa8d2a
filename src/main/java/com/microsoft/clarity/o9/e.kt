package com.microsoft.clarity.o9

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/** Holds one state that may be empty, and streams each change of it. */
class e<T : Any> {

    private val relay = BehaviorRelay.createDefault(Optional.empty<T>())

    var state: T?
        get() = relay.value!!.orElse(null)
        set(value) = relay.accept(Optional.ofNullable(value))

    /** The current state, then each new one. */
    fun a(): Observable<Optional<T>> = relay.hide()
}
