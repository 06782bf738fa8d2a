package com.microsoft.clarity.sa

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnetec.presentation.screen.player.PlayerActivity
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elnetec.R
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.ta.a

/** Builds the media notification of the playback service: the played track, tied to the media session. */
class o(private val context: Context) {

    /**
     * The notification with id [id] for [playlist]'s selected track; it alerts only when [isShown] says it isn't
     * shown yet. A tap opens the player.
     */
    fun build(id: Int, token: MediaSessionCompat.Token, playlist: b, isShown: () -> Boolean): Notification {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(a.PLAYBACK.channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(a.PLAYBACK.channelNameResId))
                .build()
        )
        val open = PendingIntent.getActivity(context, id, Intent(context, PlayerActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(context, a.PLAYBACK.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(playlist.selectedTrack().title)
            .setContentIntent(open)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(isShown())
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(token))
            .build()
    }
}
