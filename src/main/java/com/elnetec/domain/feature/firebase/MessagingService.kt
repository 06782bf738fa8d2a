/*
 * Handles Firebase push messages and token refreshes. A message is acted on only for a signed-in
 * user: with a notification payload, a local notification is posted whose tap opens the main
 * intent carrying the message's deeplink, and then the inbox is reloaded; without one, the
 * deeplink goes straight to deeplinkNavigator. onNewToken always stores the token in appPrefs and
 * sends it to the server only when a user is signed in. The injected lateinit fields must be set
 * before either callback runs.
 */
package com.elnetec.domain.feature.firebase

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.elnetec.R
import com.google.firebase.messaging.RemoteMessage
import com.microsoft.clarity.ec.e
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.jc.m6
import com.microsoft.clarity.p9.g
import com.microsoft.clarity.ra.c
import com.microsoft.clarity.ra.d
import com.microsoft.clarity.yg.subscribeAndForget
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject
import kotlin.random.Random

/**
 * Service to receive push notifications.
 */
class MessagingService : BaseMessagingService() {

    @Inject lateinit var userManager: e
    @Inject lateinit var schedulersProvider: g
    @Inject lateinit var getInboxPageInteractor: m6
    @Inject lateinit var notificationManagerWrapper: com.microsoft.clarity.sa.g
    @Inject lateinit var appPrefs: com.microsoft.clarity.h9.a
    @Inject lateinit var deeplinkNavigator: h
    @Inject lateinit var apiService: com.elnetec.data.api.ApiService

    companion object {
        private val TAG = MessagingService::class.java.simpleName
    }

    /**
     * The caller ignores the returned Disposable, so nothing cancels this inbox load once it
     * starts.
     */
    private fun subscribeToInbox(): Disposable {
        return getInboxPageInteractor.load(true)
            .subscribeAndForget(schedulersProvider)
    }

    private fun showNotification(notification: RemoteMessage.Notification, deeplink: String?) {
        // Posted on the messages channel with request code 0, so the PendingIntent flags from
        // d.updateCurrent() decide how earlier pending intents are reused.
        val builder = NotificationCompat.Builder(this, com.microsoft.clarity.ta.a.MESSAGES.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    c.of(this).mainIntent(deeplink),
                    d.updateCurrent()
                )
            )
            .setContentTitle(notification.title)
            .setContentText(notification.body)

        // The id is drawn from 0 to 999, so separate pushes usually get separate notifications; a
        // repeated id replaces the earlier one.
        notificationManagerWrapper.show(Random.nextInt(0, 1000), builder.build())
    }

    /**
     * Messages are dropped unless userManager.isSignedIn() holds; a message with a notification is shown,
     * otherwise a bare deeplink is opened directly.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The log string is built only when at least one Timber tree is planted.
        Timber.let {
            if (it.treeCount > 0) it.d("$TAG, Notification Message [from: ${remoteMessage.from}] [notification: ${remoteMessage.notification}] [data: ${remoteMessage.data}]")
        }

        if (userManager.isSignedIn()) {
            val notification = remoteMessage.notification
            // Read from the data payload; it is null when the key is missing, and then a message
            // without a notification does nothing.
            val deeplink = remoteMessage.data["deeplink"]
            if (notification != null) {
                showNotification(notification, deeplink)
                // Runs only after a visible notification, reloading the inbox with load(true).
                subscribeToInbox()
            } else deeplink?.let { deeplinkNavigator.open(it, fromNotification = true) }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        Timber.let {
            if (it.treeCount > 0) it.v("$TAG, Refreshed token received")
        }
        // Stored even when signed out, so the latest token is always kept locally.
        appPrefs.setFirebaseToken(refreshedToken)
        // The server learns the token of a signed-in user; a failure is only logged.
        if (userManager.isSignedIn()) apiService.send(com.elnetec.data.api.request.UpdateFirebaseIdCommand(refreshedToken))
            .subscribeOn(schedulersProvider.io()).subscribe({}, Timber::w)
    }
}
