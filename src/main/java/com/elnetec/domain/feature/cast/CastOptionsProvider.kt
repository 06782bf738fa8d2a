/*
 * Builds the Cast framework's configuration: the receiver app id from resources, session
 * resumption and reconnection, and a media notification that opens PlayerActivity. The framework
 * calls these methods itself, and this provider adds no extra session providers.
 */
package com.elnetec.domain.feature.cast

import android.content.Context
import com.elnetec.R
import com.elnetec.presentation.screen.player.PlayerActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null adds no session providers beyond the default Cast one.
        return null
    }

    override fun getCastOptions(context: Context): CastOptions {
        // Tapping the Cast media notification opens PlayerActivity.
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(PlayerActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()

        val appId = context.getString(R.string.cast_app_id)
        return CastOptions.Builder()
            .setReceiverApplicationId(appId)
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setCastMediaOptions(mediaOptions)
            .build()
    }
}
