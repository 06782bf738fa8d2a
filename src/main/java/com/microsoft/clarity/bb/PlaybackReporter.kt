/*
 * Listens to the player's isPlaying changes and reports them to the API for the played playlist,
 * skipping sample playback. When playback starts, it sends StartPlayback once per audiobook and
 * starts a ticker that saves progress. When playback stops, it cancels the ticker, saves progress
 * once more, and sends the listening time from the stored start until now. The fields below carry
 * this state from one callback to the next.
 */
package com.microsoft.clarity.bb

import android.os.Build
import androidx.media3.common.Player
import com.elnetec.data.api.ApiClient
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.request.SavePlaybackProgressCommand
import com.elnetec.data.api.request.SavePlaybackTimeCommand
import com.elnetec.data.api.request.StartPlaybackCommand
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.o9.e
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Tells the API what the player plays: StartPlayback when an audiobook first plays (a refusal stops the player and
 * shows through [playStateManager]), its progress every [PROGRESS_INTERVAL_S] seconds while playing and when playing
 * stops, and then the time listened. A sample reports nothing.
 */
class PlaybackReporter(
    private val player: Player,
    private val playedPlaylist: e<b>,
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val playStateManager: r,
) {
    /**
     * The audiobook that StartPlayback was last sent for. It is cleared on a refusal and after an
     * end or idle stop, so the next play sends StartPlayback again.
     */
    private var startedAudiobookId: String? = null
    /**
     * Wall-clock start of the current playing spell in ms; 0 means no spell is open.
     */
    private var playingSinceMs = 0L
    /**
     * Progress timer of the current spell; at most one runs at a time.
     */
    private var ticker: Disposable? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Nothing is reported when there is no played playlist or when the sample is
                // playing.
                val playlist = playedPlaylist.state?.takeIf { it.mediaId() != n.SAMPLE_MEDIA_ID } ?: return
                if (isPlaying) started(playlist) else stopped(playlist)
            }
        })
    }

    private fun started(playlist: b) {
        // Resuming the same audiobook after a pause does not send StartPlayback again.
        if (startedAudiobookId != playlist.audiobookId()) {
            startedAudiobookId = playlist.audiobookId()
            api.send(StartPlaybackCommand(playlist.audiobookId())).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe({}, { error ->
                    Timber.w(error)
                    // On a refusal the id is forgotten so a later play retries, the player is
                    // paused, and the mapped error becomes the play state.
                    startedAudiobookId = null
                    player.pause()
                    playStateManager.fail(PlaybackErrors.from(error))
                })
        }
        // Each start opens a new spell, and the old ticker is disposed before the new one starts.
        playingSinceMs = System.currentTimeMillis()
        ticker?.dispose()
        // Fires every 15 s on the ui scheduler, the first time 15 s after the start, and saves
        // progress for the playlist captured at this start.
        ticker = Observable.interval(PROGRESS_INTERVAL_S, TimeUnit.SECONDS, schedulers.ui()).subscribe { saveProgress(playlist) }
    }

    private fun stopped(playlist: b) {
        ticker?.dispose()
        // Without an open spell only the ticker is stopped, and no progress or time is sent.
        if (playingSinceMs == 0L) return
        saveProgress(playlist)
        val now = System.currentTimeMillis()
        // The start and end are sent in whole seconds and the duration in ms. For example, playing
        // from 1,000,000 ms to 1,030,500 ms sends 1000, 1030 and 30500.
        send(SavePlaybackTimeCommand(
            playlist.audiobookId(), (playingSinceMs / 1000).toInt(), (now / 1000).toInt(), (now - playingSinceMs).toInt(), false,
            playlist.mediaId(), SimpleDateFormat(ApiClient.DATE_FORMAT, Locale.US).format(Date(now)), null,
        ))
        // Closes the spell, so a repeated stop callback sends nothing.
        playingSinceMs = 0L
        // Played again after an end or a stop, it starts anew.
        if (player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE) startedAudiobookId = null
    }

    /** The position in the whole audiobook: the tracks before the played one, then the played one's position. */
    private fun saveProgress(playlist: b) {
        // For example, with tracks of 60,000 ms and 90,000 ms and the third track at 5,000 ms, the
        // position is 155,000 ms.
        val position = playlist.tracks.take(player.currentMediaItemIndex).sumOf { it.durationMs } + player.currentPosition
        send(SavePlaybackProgressCommand(playlist.audiobookId(), Build.MODEL, position.toInt()))
    }

    private fun send(command: Any) {
        // Failures are only logged, and nothing is retried.
        api.send(command).subscribeOn(schedulers.io()).subscribe({}, Timber::w)
    }

    private companion object {
        const val PROGRESS_INTERVAL_S = 15L
    }
}
