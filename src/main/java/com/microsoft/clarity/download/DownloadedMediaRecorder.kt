/*
 * Listens to the download manager and mirrors finished downloads into the local database: a
 * completed download gets one saved row, found again by its request id, and removing the download
 * deletes that row.
 */
package com.microsoft.clarity.download

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.DownloadedMedia_Table
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import java.util.Date

/**
 * Keeps a DownloadedMedia row for each finished download (its URL the media URI; its files are in the player's cache,
 * with no folder of their own), from when it finished until it is removed.
 */
class DownloadedMediaRecorder : DownloadManager.Listener {

    override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
        // Because of the lookup, a completed download is saved only once even if it is reported
        // again; every other state is ignored.
        if (download.state != Download.STATE_COMPLETED || find(download.request.id) != null) return
        FlowManager.h(DownloadedMedia::class.java).save(
            DownloadedMedia(download.request.id, "", download.bytesDownloaded, Date(download.updateTimeMs)),
        )
    }

    override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
        // A removal with no saved row does nothing.
        find(download.request.id)?.delete()
    }

    private fun find(mediaUri: String) = (select from DownloadedMedia::class where (DownloadedMedia_Table.mediaUri eq mediaUri)).p()
}
