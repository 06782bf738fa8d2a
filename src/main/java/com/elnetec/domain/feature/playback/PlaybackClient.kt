/*
 * Turns screen requests into calls on the in-process session and exposes the session's play states
 * to the screens. Every playback start goes through start. It clears pending recommendations,
 * cancels a sample load, stores the audiobook id in cache prefs and starts the playback service,
 * and only then is the session told what to play. The subscription in init watches for a move into
 * stopped and, unless a sample was playing, fetches and opens what is recommended next. Speed,
 * sleep timer and episodes are kept here, so they reflect only calls made through this client.
 */
package com.elnetec.domain.feature.playback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.PendingRecommendations
import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.bb.n
import com.microsoft.clarity.bb.r
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.o9.e
import com.microsoft.clarity.prefs.CachePrefs
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The app's side of the [PlaybackService]: starts it, hands the screens' requests to its media session's callback
 * [session] (in this process) and tells them the session's play state, the played playlist and audiobook. When an
 * audiobook ends, what is recommended after it opens in the recommended screen.
 */
class PlaybackClient(
    private val context: Context,
    private val session: n,
    private val playStateManager: r,
    val playedPlaylist: e<b>,
    private val cachePrefs: CachePrefs,
    private val activityNavigator: ActivityNavigator,
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
) {
    /** What was recommended after the audiobook that ended last, until another plays. */
    var pendingRecommendations: PendingRecommendations? = null
        /**
         * Cleared only by start and set only by ended, just before the recommended screen opens,
         * so that screen can already read it.
         */
        private set

    /**
     * Example: PLAYING, STOPPED, ERROR, STOPPED becomes false, true, true once errors are dropped,
     * and distinctUntilChanged lets a single true through, so ended runs once. Because states
     * emits the current state first, a client created while the session is stopped calls ended at
     * once.
     */
    init {
        // An error shown over an ended player and cleared again is no new end.
        states().filter { it.state != PlaybackStateCompat.STATE_ERROR }.map { it.state == PlaybackStateCompat.STATE_STOPPED }.distinctUntilChanged().filter { it }
            .subscribe { playedPlaylist.state?.takeIf { it.mediaId() != n.SAMPLE_MEDIA_ID }?.let { ended(it.audiobookId()) } }
    }

    /** The played audiobook, from the API, each time another one plays. */
    val audiobook: Observable<Audiobook> = playedPlaylist.changes().map { it.map { playlist -> playlist.audiobookId() }.orElse("") }
        .distinctUntilChanged().filter(String::isNotEmpty)
        .switchMapMaybe { id -> api.getAudiobook("audiobooks/$id").map { it.toEntity() }.toMaybe().subscribeOn(schedulers.io()).onErrorComplete() }
        .observeOn(schedulers.ui()).replay(1).autoConnect()

    /** The pack episodes the played audiobook was started among; empty for an audiobook on its own. */
    var episodes: List<Product> = emptyList()
        private set

    /** The sleep timer's minutes while it runs, else 0. */
    var sleepMinutes = 0
        private set
    private var sleepTimer: Disposable? = null
    /**
     * The sample's audiobook fetch, disposed by start and by the next listenSample so a late reply
     * cannot start a sample over newer playback.
     */
    private var sample: Disposable? = null

    /** Starts playback of audiobook [audiobookId] (an episode among [episodes]) and opens the player. */
    fun listen(audiobookId: String, episodes: List<Product> = emptyList()) {
        play(audiobookId, episodes)
        activityNavigator.openPlayer()
    }

    /** Starts playback of the sample of audiobook [audiobookId] and opens the player. */
    fun listenSample(audiobookId: String) {
        sample?.dispose()
        // A null or empty sampleUrl ends the handling there, so nothing plays and the current
        // playback state is left as it was.
        sample = api.getAudiobook("audiobooks/$audiobookId").map { it.toEntity() }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({ book ->
                val url = book.sampleUrl?.takeIf(String::isNotEmpty) ?: return@subscribe
                start(audiobookId, emptyList())
                // The duration goes in milliseconds: a sampleDurationInM of 5 gives 300000.
                session.onPlayFromUri(Uri.parse(url), bundleOf(
                    n.EXTRA_AUDIOBOOK_ID to audiobookId, n.EXTRA_TITLE to book.name,
                    n.EXTRA_DURATION_MS to TimeUnit.MINUTES.toMillis(book.sampleDurationInM.toLong()),
                ))
            }, Timber::e)
        // The player opens right away, before the fetch replies, and even when no sample turns out
        // to exist.
        activityNavigator.openPlayer()
    }

    /** Starts playback of audiobook [audiobookId], one of [episodes] when it is played among them. */
    fun play(audiobookId: String, episodes: List<Product> = emptyList()) {
        start(audiobookId, episodes)
        session.onPlayFromMediaId(audiobookId, null)
    }

    /** Loads what is recommended after audiobook [audiobookId], which ended, and opens the recommended screen. */
    private fun ended(audiobookId: String) {
        api.getRecommendedAfter(audiobookId).map { it.toEntity() }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ recommendedAfter ->
                if (recommendedAfter.items.isEmpty()) return@subscribe
                // Reached only with at least one item, since an empty list returns above. It is
                // set before navigation so the opened screen can find it.
                pendingRecommendations = PendingRecommendations(audiobookId, recommendedAfter)
                activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, com.microsoft.clarity.ed.b.listArgs(RECOMMENDED_SCREEN))
            }, Timber::e)
    }

    private fun start(audiobookId: String, episodes: List<Product>) {
        pendingRecommendations = null
        // Cancels a sample fetch still in flight so it cannot start the sample after this newer
        // request.
        sample?.dispose()
        this.episodes = episodes
        cachePrefs.setPlayedAudiobookId(audiobookId)
        // If the service already runs, startService only delivers the intent again and creates no
        // second instance.
        context.startService(Intent(context, PlaybackService::class.java))
    }

    /** The session's play state now, then each change. */
    fun states(): Observable<PlaybackStateCompat> = playStateManager.playStates().map { it.playbackStateCompat }

    /** Whether the session plays (or buffers to play). */
    fun isPlaying(state: PlaybackStateCompat = playStateManager.playState().playbackStateCompat) =
        state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING

    /** The position in the played track now, moved on from the session's last state by its speed. */
    fun position(state: PlaybackStateCompat = playStateManager.playState().playbackStateCompat): Long =
        if (state.state != PlaybackStateCompat.STATE_PLAYING) state.position
        else state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()

    /**
     * Buffering counts as playing, so a tap while buffering pauses.
     */
    fun playPause() = if (isPlaying()) session.onPause() else session.onPlay()

    /**
     * Negative targets clamp to 0: at position 10000, jump(-30000) seeks to 0. While playing,
     * position extrapolates: a stored 10000, last updated 2000 ms ago at speed 1.5, reads as
     * 13000.
     */
    fun seekTo(positionMs: Long) = session.onSeekTo(positionMs.coerceAtLeast(0))

    /** Jumps by [deltaMs] from the current position. */
    fun jump(deltaMs: Long) = seekTo(position() + deltaMs)

    fun previous() = session.onSkipToPrevious()

    fun next() = session.onSkipToNext()

    /** Plays the played playlist's track at [index]. */
    fun skipTo(index: Int) = session.onSkipToQueueItem(index.toLong())

    /** The speed set last. */
    var speed = 1f
        private set

    fun setSpeed(speed: Float) {
        this.speed = speed
        session.onSetPlaybackSpeed(speed)
    }

    /** Pauses playback in [minutes]; 0 turns the timer off. */
    fun setSleepTimer(minutes: Int) {
        // Disposing first means any new setting, 0 included, cancels the previous countdown.
        sleepTimer?.dispose()
        sleepMinutes = minutes
        // Counts on the main thread; when it fires it sets sleepMinutes back to 0 and pauses
        // through the session.
        if (minutes > 0) sleepTimer = Completable.timer(minutes.toLong(), TimeUnit.MINUTES, AndroidSchedulers.mainThread())
            .subscribe { sleepMinutes = 0; session.onPause() }
    }

    private companion object {
        const val RECOMMENDED_SCREEN = "/screens/recommended"
    }
}
