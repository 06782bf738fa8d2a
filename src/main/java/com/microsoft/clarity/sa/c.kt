package com.microsoft.clarity.sa

import android.app.Notification
import android.content.Context
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import com.elnetec.R
import com.microsoft.clarity.ta.a

/** Builds the foreground notification of the download service: the progress of the running downloads. */
class c(private val context: Context) {

    private val helper = DownloadNotificationHelper(context, a.DOWNLOAD.channelId)

    fun build(downloads: List<Download>, notMetRequirements: Int): Notification =
        helper.buildProgressNotification(context, R.drawable.ic_notification, null, null, downloads, notMetRequirements)
}
