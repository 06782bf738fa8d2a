/*
 * Caches the inbox's first page in memory, in a volatile field shared across threads. load reads
 * the user, then the user's inbox link, and stores the mapped page.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.Message
import com.microsoft.clarity.prefs.CachePrefs
import io.reactivex.rxjava3.core.Single

/**
 * The first page of the user's inbox, kept once loaded. A refresh is asked by a push message: the message is one more
 * unseen, counted in [cachePrefs] (opening the inbox clears the count).
 */
class m6(private val api: ApiService, private val cachePrefs: CachePrefs) {
    @Volatile
    private var page: List<Message>? = null

    /** The inbox's first page: loaded again on [refresh] or while none is kept, else the kept one. */
    fun load(refresh: Boolean): Single<List<Message>> {
        val kept = page
        // Without refresh, a kept page is returned with no call.
        if (!refresh && kept != null) return Single.just(kept)
        // The counter grows only when a refreshed page arrives. A failed refresh neither counts
        // nor drops the kept page.
        return api.getUser()
            .flatMap { api.getMessages(it.linkInbox) }
            .map { it.items.map { message -> message.toEntity() } }
            .doOnSuccess { page = it; if (refresh) cachePrefs.setCounter(cachePrefs.counter() + 1) }
    }
}
