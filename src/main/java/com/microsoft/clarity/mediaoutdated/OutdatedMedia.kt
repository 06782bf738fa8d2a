/*
 * Finds stored downloads by age and deletes them, working on the DownloadedMedia table and the
 * file system. remove deletes, in this order, the folder, the cache entry, the legacy file and the
 * row, and then pushes a signal that changes() exposes to subscribers.
 */
package com.microsoft.clarity.mediaoutdated

import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.DownloadedMedia_Table
import com.jakewharton.rxrelay3.PublishRelay
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Downloads kept longer than offline listening allows (the DownloadedMedia table); [changes] tells of each
 * removal. [removeDownload] removes a download from the player's cache, where its files are kept.
 */
class OutdatedMedia(private val removeDownload: (mediaUri: String) -> Unit) {
    private val removed = PublishRelay.create<Unit>()

    /** The downloads stored more than [maxAgeInHours] ago. */
    fun find(maxAgeInHours: Int): List<DownloadedMedia> {
        // The cutoff in epoch milliseconds: with maxAgeInHours 24, anything stored before now
        // minus 86,400,000 ms counts as outdated.
        val limit = Date().time - TimeUnit.HOURS.toMillis(maxAgeInHours.toLong())
        // The age test runs in Kotlin on the list the query returns, not inside the query itself.
        return (select from DownloadedMedia::class).s().queryList().filter { it.storedAt.time < limit }
    }

    /** Removes the download at [mediaUri]: its own folder (when it has one), its files in the cache, its row. */
    fun remove(mediaUri: String) {
        // When the lookup yields null, nothing is deleted and no change is signalled.
        val media = (select from DownloadedMedia::class where (DownloadedMedia_Table.mediaUri eq mediaUri)).p() ?: return
        File(media.storagePath).takeIf { media.storagePath.isNotEmpty() }?.deleteRecursively()
        removeDownload(mediaUri)
        media.legacyTrackFilePath?.let { File(it).delete() }
        media.delete()
        // Signalled only after the row is gone, so a subscriber that queries again no longer sees
        // it.
        removed.accept(Unit)
    }

    fun changes(): Observable<Unit> = removed
}
