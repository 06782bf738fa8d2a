/*
 * Turns the media session's commands into player calls. Playing by media id loads the audiobook's
 * media from the API and builds a playlist from its audio files. Playing by URI builds a one-track
 * sample playlist from the extras. Both clear any earlier error in the play-state watcher and set
 * the played playlist before the player receives the items, and the reporter and the watcher read
 * that playlist.
 */
package com.microsoft.clarity.bb

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.model.ApiMedia
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.o9.e
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * The media session's transport controls, passed on to the player; a media id is an audiobook's id. A refusal of its
 * media shows as the play state's error.
 */
class n(
    private val player: Player,
    private val apiService: ApiService,
    private val playedPlaylist: e<b>,
    private val schedulers: SchedulersProvider,
    private val playStateManager: r,
) : MediaSessionCompat.Callback() {

    /**
     * The pending media request. A newer play request disposes it, so a late response cannot
     * replace what was asked for afterwards.
     */
    private var loading: Disposable? = null

    /** Loads the audiobook's media and plays its tracks from the first. */
    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        loading?.dispose()
        // On success the shown error is cleared before playing; a failed request is mapped and
        // shown as the play state's error.
        loading = apiService.getMedia(mediaId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ media -> playStateManager.fail(null); play(playlist(mediaId, media)) }, { error ->
                Timber.w(error)
                playStateManager.fail(PlaybackErrors.from(error))
            })
    }

    /** Plays the sample at [uri] of the audiobook, titled and timed as [extras] say. */
    override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
        loading?.dispose()
        // Missing extras give no title or audiobook id and a duration of 0.
        val extras = extras ?: Bundle.EMPTY
        val track = b.Track(0, extras.getString(EXTRA_TITLE).orEmpty(), uri.toString(), extras.getLong(EXTRA_DURATION_MS))
        playStateManager.fail(null)
        // The sample media id makes the reporter skip this playback.
        play(b(extras.getString(EXTRA_AUDIOBOOK_ID).orEmpty(), SAMPLE_MEDIA_ID, listOf(track), 0))
    }

    override fun onPlay() {
        // After a stop or an error the player is idle and has to be prepared again before it can
        // play.
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    override fun onPause() = player.pause()

    override fun onStop() = player.stop()

    override fun onSeekTo(pos: Long) = player.seekTo(pos)

    override fun onSkipToNext() = player.seekToNextMediaItem()

    override fun onSkipToPrevious() = player.seekToPreviousMediaItem()

    /** Plays the track at index [id] of the played playlist. */
    override fun onSkipToQueueItem(id: Long) = player.seekTo(id.toInt(), 0L)

    override fun onSetPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    private fun playlist(audiobookId: String, media: ApiMedia): b {
        // Without audio files no playlist can be built.
        val files = media.audio_files ?: throw IllegalStateException("No audio files for $audiobookId")
        // Track titles come from the table of contents by index, and fall back to the file id when
        // the table of contents is shorter than the file list.
        val tracks = files.files.mapIndexed { index, file ->
            b.Track(index, files.toc.getOrNull(index)?.title ?: file.id, file.stream_location, file.duration_in_ms)
        }
        // Playback starts at the first track, index 0.
        return b(audiobookId, files.id, tracks, 0)
    }

    /** Pauses what plays first, so that its stop is reported for it, then plays [playlist]. */
    private fun play(playlist: b) {
        player.pause()
        // Set before the new items reach the player, so listeners that react to them already see
        // the new playlist.
        playedPlaylist.state = playlist
        // Item media ids take the form audiobookId/index, for example "a1/2" for the third track,
        // which is the same form p uses for queue items.
        val items = playlist.tracks.map { MediaItem.Builder().setMediaId("${playlist.audiobookId()}/${it.index}").setUri(it.url).build() }
        // Starts at the playlist's selected track, from position 0.
        player.setMediaItems(items, playlist.selectedTrack().index, 0L)
        player.prepare()
        player.play()
    }

    companion object {
        const val EXTRA_AUDIOBOOK_ID = "audiobook_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DURATION_MS = "duration_ms"
        /**
         * SAMPLE_MEDIA_ID marks sample playback, and the reporter compares against it to skip
         * reporting; the other constants are the extras that onPlayFromUri reads.
         */
        const val SAMPLE_MEDIA_ID = "sample"
    }
}
