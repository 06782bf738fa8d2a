/*
 * Wraps a BehaviorRelay and exposes it only as an Observable, so post is the only way in; a relay
 * never completes or errors.
 */
package com.microsoft.clarity.o9.a

import com.elnetec.data.memory.entity.ShowcaseReqsMetData
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/** Event: a showcase hint's requirements are met for a product; a new subscriber gets the latest one first. */
class t {
    private val relay = BehaviorRelay.create<ShowcaseReqsMetData>()

    fun events(): Observable<ShowcaseReqsMetData> = relay

    fun post(data: ShowcaseReqsMetData) = relay.accept(data)
}
