package com.elnetec

import android.app.Application
import com.elnetec.data.memory.entity.Database
import com.microsoft.clarity.gp.b

/**
 * The application: creates the one component that injects the activities, views, fragments and services.
 */
class App : Application(), b, androidx.work.Configuration.Provider {

    private val component by lazy { AppComponent(this) }

    override fun onCreate() {
        super.onCreate()
        Database.init(this)
        component.currentActivity
    }

    override fun E0(): Any = component

    /** WorkManager starts on its first use with this configuration (the download scheduler's work). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()
}
