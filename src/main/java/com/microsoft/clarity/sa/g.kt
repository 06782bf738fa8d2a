package com.microsoft.clarity.sa

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/** Posts and cancels the app's notifications. */
class g(context: Context) {

    private val manager = context.getSystemService(NotificationManager::class.java)

    fun b(id: Int, notification: Notification) = manager.notify(id, notification)

    fun a(id: Int) = manager.cancel(id)
}
