/*
 * Runs a media browser service that keeps a MediaSessionCompat in step with the played playlist
 * and the play state, and turns the session's playback state into a notification and foreground
 * status. onCreate builds the session and a controller attached to it, then subscribes to playlist
 * changes, playlist metadata changes and play-state emissions. Each emission launches a
 * main-thread coroutine that hands the session to mediaSessionChangeNotifier. The controller
 * callback reacts to session state or metadata changes by calling
 * updateNotificationAndForegroundState, which tracks its status in isForeground,
 * isNotificationShown and lastNotificationState between calls.
 */
package com.elnetec.domain.feature.playback

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import com.microsoft.clarity.bb.e0
import com.microsoft.clarity.bb.r
import com.microsoft.clarity.bb.s
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.o9.d
import com.microsoft.clarity.o9.e
import com.microsoft.clarity.yg.filterPresent
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import label

class PlaybackService : BasePlaybackService(), com.microsoft.clarity.t9.a {

    @Inject
    lateinit var mediaSessionCallback: com.microsoft.clarity.bb.n

    @Inject
    lateinit var playedPlaylist: e<b>

    @Inject
    lateinit var isAppInForeground: d<Boolean>

    @Inject
    lateinit var playbackDispatcher: e0

    @Inject
    lateinit var playbackCommandHandler: com.microsoft.clarity.cb.e

    @Inject
    lateinit var mediaSessionChangeNotifier: com.microsoft.clarity.bb.p

    @Inject
    lateinit var playbackNotificationCreator: com.microsoft.clarity.sa.o

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat

    /**
     * True only between a successful startForeground in tryStartForeground and the next
     * internalStopForeground; it decides whether an update tries to enter the foreground or leave
     * it.
     */
    @Volatile
    private var isForeground = false

    /**
     * Set by setNotification and cleared by cancelNotification; the notification builder reads it
     * through the lambda passed in updateNotificationAndForegroundState.
     */
    private var isNotificationShown = false
    /**
     * Last playing or buffering state that a notification was posted for; null until the first
     * post. For example, PLAYING followed by BUFFERING reposts, while PLAYING twice without a
     * metadata change posts once.
     */
    private var lastNotificationState: Int? = null

    @Inject
    lateinit var appTracker: com.microsoft.clarity.v9.d

    @Inject
    lateinit var notificationManagerWrapper: com.microsoft.clarity.sa.g

    @Inject
    lateinit var picsLoader: com.microsoft.clarity.xa.c

    @Inject
    lateinit var playStateManager: r

    @Inject
    lateinit var mediaBrowserHelper: com.microsoft.clarity.mb.g

    @Inject
    lateinit var playbackSettings: s

    @Inject
    lateinit var schedulersProvider: com.microsoft.clarity.p9.g

    /**
     * SupervisorJob keeps one failed update from cancelling the other launched coroutines, and
     * Dispatchers.Main runs every session and notification update on the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val disposables = androidx.collection.ArrayMap<String, Disposable>()

    /**
     * Hands the service's own map to the base class, so entries made through subscribe are the
     * ones disposeAll clears.
     */
    override val disposablesMap: androidx.collection.ArrayMap<String, Disposable>
        get() = disposables

    /**
     * Updates the notification & starts / stops the service in the foreground, based on the state.
     *
     * @param playbackState current playback state
     * @param isPureMetadataChange if true, it's just metadata - the state didn't change
     */
    private fun updateNotificationAndForegroundState(playbackState: PlaybackStateCompat, isPureMetadataChange: Boolean) {
        val playlist = playedPlaylist.state
        // No notification is built for STATE_NONE or when the playlist state is null, so data and
        // notification are null in those cases.
        val data = if (playbackState.state != PlaybackStateCompat.STATE_NONE) playlist else null
        val notification = data?.let { playbackNotificationCreator.build(NOTIFICATION_ID, mediaSession.sessionToken, it) { isNotificationShown } }
        if (Timber.treeCount > 0) Timber.i("updateNotificationAndForegroundState [state ${playbackState.label}] [isForeground $isForeground] [notification present ${notification != null}]")
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                if (notification != null) {
                    // Reposts only on the first post, on a change between playing and buffering,
                    // or on a metadata-only update, which avoids reposting the same notification
                    // for repeated equal states.
                    if (lastNotificationState == null || lastNotificationState != playbackState.state || isPureMetadataChange) {
                        setNotification(notification)
                        lastNotificationState = playbackState.state
                    }
                    // Foreground is entered once; if the attempt failed, isForeground stays false
                    // and the next playing or buffering update tries again.
                    if (!isForeground) {
                        tryStartForeground(notification)
                    }
                }
            }
            else -> {
                // Paused, stopped, error and none states only act while in the foreground;
                // otherwise nothing changes. Only STATE_NONE also stops the service, and then the
                // notification is null and is cancelled, while other states keep it updated.
                if (isForeground) {
                    internalStopForeground(stopService = playbackState.state == PlaybackStateCompat.STATE_NONE)
                    if (notification == null)
                        cancelNotification()
                    else
                        setNotification(notification)
                }
            }
        }
    }

    /**
     * Tries to promote service to foreground if [Exception] is thrown, it is logged.
     *
     * More about promoting service to foreground [here][startForeground].
     */
    @Suppress("DEPRECATION")
    private fun tryStartForeground(notification: Notification) {
        if (Timber.treeCount > 0) Timber.v("tryStartForeground [notification $notification]")
        isForeground = try {
            // Starting the service on itself makes it a started service, so it keeps running when
            // browser clients unbind; startForeground must then follow.
            ContextCompat.startForegroundService(
                applicationContext,
                Intent(this@PlaybackService, PlaybackService::class.java)
            )
            // From Android Q the media playback type is passed explicitly; older versions take no
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
            true
        } catch (e: Exception) {
            com.microsoft.clarity.ja.b.reportNonFatal(e, "Error starting foreground service [isAppInForeground: ${isAppInForeground.state}]")
            if (Timber.treeCount > 0) Timber.e(e, "Error starting foreground service [isAppInForeground: ${isAppInForeground.state}]")
            false
        }
    }

    /**
     * Stops service from being in foreground.
     *
     * @param stopService if true, [stopSelf][Service.stopSelf] will be called
     */
    private fun internalStopForeground(stopService: Boolean) {
        if (Timber.treeCount > 0) Timber.v("internalStopForeground [stopSelf $stopService]")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Detaching leaves the notification on screen but no longer bound to the service, so
            // the caller can still update or cancel it; the pre-N false flag also keeps it.
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(false)
        }
        isForeground = false

        if (stopService) {
            stopSelf()
        }
    }

    private fun cancelNotification() {
        if (Timber.treeCount > 0) Timber.v("cancelNotification")
        // The flag is cleared before cancelling, so a notification built later sees it as not
        // shown.
        isNotificationShown = false
        notificationManagerWrapper.cancel(NOTIFICATION_ID)
    }

    /**
     * @param notification notification to be set
     */
    private fun setNotification(notification: Notification) {
        if (Timber.treeCount > 0) Timber.v("setNotification (with notification) $notification")
        notificationManagerWrapper.show(NOTIFICATION_ID, notification)
        isNotificationShown = true
    }

    override fun onCreate() {
        if (Timber.treeCount > 0) Timber.i("onCreate")
        super.onCreate()

        // The session is tagged with the class simple name; the controller on the next line
        // listens to this same session.
        mediaSession = MediaSessionCompat(this, PlaybackService::class.java.simpleName)
        mediaController = MediaControllerCompat(this, mediaSession)
        // Clear any notification left over from an earlier run
        cancelNotification()
        // The callback is registered only after the leftover notification is gone, so every later
        // post comes from a state change.
        mediaController.registerCallback(MediaControllerCallback())

        // The session is activated and given its callback before the token is published, so
        // browser clients get a live session.
        mediaSession.isActive = true
        mediaSession.setCallback(mediaSessionCallback)
        setSessionToken(mediaSession.sessionToken)

        // All three subscriptions start only after the session exists, because each launched
        // update passes mediaSession.
        bindPlaylistUpdatesToMediaSession()
        bindPlaylistMetadataUpdatesToMediaSession()
        bindPlayStateChanges()
    }

    /**
     * Cancels the serviceScope and disposes all subscriptions + releases mediaSession
     */
    override fun onDestroy() {
        if (Timber.treeCount > 0) Timber.i("onDestroy")
        // Cancelling the scope first stops launched updates that have not started from touching
        // the session released below.
        serviceScope.cancel()
        disposeAll()
        mediaSession.release()

        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        if (Timber.treeCount > 0) Timber.i("onGetRoot [clientPackageName $clientPackageName]")
        // Root and children are both served by mediaBrowserHelper; onLoadChildren passes the
        // Result on for the helper to fill.
        return mediaBrowserHelper.root()
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        if (Timber.treeCount > 0) Timber.i("onLoadChildren")
        mediaBrowserHelper.loadChildren(parentId, result)
    }

    companion object {
        /**
         * One id is used for show, cancel and startForeground, so the posted notification and the
         * foreground notification are the same entry.
         */
        private const val NOTIFICATION_ID = 1337
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (Timber.treeCount > 0) Timber.v("[### mediasession] MediaControllerCallback onMetadataChanged [metadata $metadata]")

            // re-applies the current playback state so the notification picks up the new metadata
            mediaController.playbackState?.let { playbackState -> serviceScope.launch { updateNotificationAndForegroundState(playbackState, true) } }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (Timber.treeCount > 0) Timber.v("[### mediasession] MediaControllerCallback onPlaybackStateChanged [state ${state?.label}]")
            // Null states are dropped; real changes pass false, so the notification is reposted
            // only when the state differs from lastNotificationState.
            state?.let { serviceScope.launch { updateNotificationAndForegroundState(it, false) } }
        }
    }

    private fun bindPlayStateChanges() {
        // Each play-state emission is sent with whatever playlist state is current at that moment,
        // which may be null.
        subscribe(playStateManager.playStates()) { playbackState ->
            serviceScope.launch {
                mediaSessionChangeNotifier.updateState(mediaSession, playbackState.playbackStateCompat, playedPlaylist.state)
            }
        }
    }

    private fun bindPlaylistMetadataUpdatesToMediaSession() {
        // Metadata is pushed only when the identity or the selected track changes, not on every
        // playlist emission.
        subscribe(
            playedPlaylist.changes().filterPresent()
                // only pass on changes of the playlist identity or the selected item
                .distinctUntilChanged { oldPlaylist, newPlaylist ->
                    val oldMetadataHash = "${oldPlaylist.audiobookId()}_${oldPlaylist.mediaId()}_${oldPlaylist.selectedTrack().index}"
                    // Two playlists count as the same here when audiobookId(), mediaId() and the selected index
                    // all match. For example, only moving the selection from index 3 to 4 produces
                    // a different key and is passed on.
                    val newMetadataHash = "${newPlaylist.audiobookId()}_${newPlaylist.mediaId()}_${newPlaylist.selectedTrack().index}"
                    // Returning true marks the emission as a repeat, which distinctUntilChanged
                    // then drops.
                    oldMetadataHash == newMetadataHash
                }
        ) { playlist ->
            if (Timber.treeCount > 0) Timber.v("[### mediasession] bindPlaylistMetadataUpdatesToMediaSession [playlist: $playlist]")
            serviceScope.launch {
                mediaSessionChangeNotifier.updateMetadata(mediaSession, playlist)
            }
        }
    }

    private fun bindPlaylistUpdatesToMediaSession() {
        // Every non-empty playlist emission resends the state, paired with the current play state
        // read from playStateManager.playState().
        subscribe(playedPlaylist.changes().filterPresent()) { playlist ->
            if (Timber.treeCount > 0) Timber.v("[### mediasession] bindPlaylistUpdatesToMediaSession [playlist: $playlist]")
            serviceScope.launch {
                mediaSessionChangeNotifier.updateState(mediaSession, playStateManager.playState().playbackStateCompat, playlist)
            }
        }
    }
}
