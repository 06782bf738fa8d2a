/*
 * Stores the state as an Optional in a BehaviorRelay that starts empty, because a relay cannot
 * carry null. Setting null stores an empty Optional, and reading maps empty back to null.
 */
package com.microsoft.clarity.o9

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/** Holds one state (or none) and tells each change. */
open class e<T : Any> {
    private val relay = BehaviorRelay.createDefault(Optional.empty<T>())

    /** The state, or null while none is held. */
    var state: T?
        get() = relay.value?.orElse(null)
        set(value) = relay.accept(Optional.ofNullable(value))

    /** The state now, then each change. */
    fun changes(): Observable<Optional<T>> = relay
}
