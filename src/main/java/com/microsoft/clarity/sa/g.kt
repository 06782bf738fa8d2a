package com.microsoft.clarity.sa

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts and removes the app's notifications. */
class g(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    /** Shows [notification] under [id], replacing the one shown under it. */
    @android.annotation.SuppressLint("MissingPermission")
    fun show(id: Int, notification: Notification) = manager.notify(id, notification)

    /** Removes the notification shown under [id]. */
    fun cancel(id: Int) = manager.cancel(id)
}
