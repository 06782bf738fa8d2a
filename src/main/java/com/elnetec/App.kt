package com.elnetec

import android.app.Application
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.elnetec.data.memory.entity.Database
import com.microsoft.clarity.gp.b
import com.microsoft.clarity.ta.a

/**
 * The application: creates the one component that injects the activities, views, fragments and services.
 */
class App : Application(), b, androidx.work.Configuration.Provider {

    private val component by lazy { AppComponent(this) }

    override fun onCreate() {
        super.onCreate()
        Database.init(this)
        component.currentActivity
        // Glide builds its registry on first use, on a worker thread; the app's module sets the memory category
        // there, which only the main thread may do, so the registry is built here.
        Glide.get(this).registry
        // The notification channels, as the system settings list them.
        NotificationManagerCompat.from(this).createNotificationChannelsCompat(a.entries.map {
            NotificationChannelCompat.Builder(it.channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(it.channelNameResId)).build()
        })
    }

    override fun E0(): Any = component

    /** WorkManager starts on its first use with this configuration (the download scheduler's work). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()
}
