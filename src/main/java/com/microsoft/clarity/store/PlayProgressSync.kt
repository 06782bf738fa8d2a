/*
 * Fetches the user, follows its playback-progress link and saves each returned item as a
 * PlayProgress entity. A failure in either request fails the Completable, and ignoreElement drops
 * the page once its items are saved.
 */
package com.microsoft.clarity.store

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.PlayProgress
import com.raizlabs.android.dbflow.config.FlowManager
import io.reactivex.rxjava3.core.Completable

/** Reads the user's play progresses from the API into the database, where [PlayProgressStore] finds them. */
class PlayProgressSync(private val api: ApiService) {
    fun sync(): Completable = api.getUser().flatMap { api.getPlaybackProgresses(it.linkPlaybackProgresses) }
        .doOnSuccess { page -> page.items.forEach { FlowManager.h(PlayProgress::class.java).save(it.toEntity()) } }
        .ignoreElement()
}
