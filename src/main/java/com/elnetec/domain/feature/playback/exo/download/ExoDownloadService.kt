/*
 * Runs media downloads as an Android foreground service by handing the injected DownloadManager to
 * the media3 DownloadService machinery. The foreground notification comes from the injected
 * creator, and a scheduler is chosen for restarting downloads once requirements are met. onCreate
 * takes the wake lock and attaches the listener after base setup, and onDestroy undoes both before
 * base teardown.
 */
package com.elnetec.domain.feature.playback.exo.download

import android.app.Notification
import android.os.Build
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import androidx.media3.exoplayer.workmanager.WorkManagerScheduler
import com.microsoft.clarity.bb.j0
import com.microsoft.clarity.sa.c
import com.microsoft.clarity.ta.a
import timber.log.Timber

class ExoDownloadService : BaseExoDownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    a.DOWNLOAD.channelId,
    a.DOWNLOAD.channelNameResId,
    0
) {

    companion object {

        /**
         * ID of the foreground notification; another notification posted with the same ID would
         * replace it.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 2137
    }

    @javax.inject.Inject lateinit var downloadNotificationCreator: c
    @javax.inject.Inject lateinit var wakeLockManager: j0
    @javax.inject.Inject lateinit var downloadMenager: DownloadManager
    @javax.inject.Inject lateinit var downloadedMediaRecorder: DownloadManager.Listener

    override fun onCreate() {
        if (com.microsoft.clarity.r9.c.isDownloadLogsOn()) {
            if (Timber.treeCount > 0) Timber.d("#Download# ExoDownloadService onCreate")
        }

        super.onCreate()

        // Paired with the removeListener and hold(false) in onDestroy, so the listener does not
        // stay attached to the manager after the service ends.
        wakeLockManager.hold(true)
        downloadMenager.addListener(downloadedMediaRecorder)
    }

    override fun onDestroy() {
        downloadMenager.removeListener(downloadedMediaRecorder)
        wakeLockManager.hold(false)

        if (com.microsoft.clarity.r9.c.isDownloadLogsOn()) {
            if (Timber.treeCount > 0) Timber.d("#Download# ExoDownloadService onDestroy")
        }

        super.onDestroy()
    }

    override fun getDownloadManager() = downloadMenager

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification = downloadNotificationCreator
        .build(downloads, notMetRequirements)

    /**
     * API 31 and above uses WorkManager with the unique work name "download_work"; older versions
     * use the JobScheduler-backed PlatformScheduler with job ID 1.
     */
    override fun getScheduler(): Scheduler = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        true -> WorkManagerScheduler(this, "download_work")
        false -> PlatformScheduler(this, 1)
    }
}
