/*
 * Broadcasts sort choices through a PublishRelay, so a choice posted while nobody subscribes is
 * lost; Data keeps its fields private behind functions of the same name.
 */
package com.microsoft.clarity.o9.a

import com.elnetec.data.memory.entity.enums.SortType
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/** Event: a sort order was chosen, for the requester of that id. */
class u {
    /** The chosen [sortType], for [requesterId]. */
    data class Data(private val sortType: SortType, private val requesterId: String) {
        fun sortType() = sortType
        fun requesterId() = requesterId
    }

    private val relay = PublishRelay.create<Data>()

    fun events(): Observable<Data> = relay

    fun post(data: Data) = relay.accept(data)
}
