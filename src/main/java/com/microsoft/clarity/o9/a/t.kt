package com.microsoft.clarity.o9.a

import com.elnetec.data.memory.entity.ShowcaseReqsMetData
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/** Event: a showcase hint's requirements are met for a product. */
class t {
    private val relay = PublishRelay.create<ShowcaseReqsMetData>()

    fun a(): Observable<ShowcaseReqsMetData> = relay

    fun b(data: ShowcaseReqsMetData) = relay.accept(data)
}
