/*
 * Keeps the session's view of the player as a relay of PlayState values. A new value is built from
 * the player after every batch of player events and whenever fail sets or clears an error. It also
 * keeps the played playlist's selected track in step with the player's current item. An error set
 * through fail stays until fail(null), which the command handler calls before each new play.
 */
package com.microsoft.clarity.bb

import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.jakewharton.rxrelay3.BehaviorRelay
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.o9.e
import io.reactivex.rxjava3.core.Observable

/**
 * Watches the player: its play state, and the track it moved to, which becomes the played playlist's selected one. A
 * failure (the player's, or one [fail] reports) is an error state with its message from [errorMessages].
 */
class r(
    private val player: Player,
    private val playedPlaylist: e<b>,
    private val errorMessages: com.microsoft.clarity.error.ErrorMessageProvider,
) {

    /**
     * A failure reported from outside the player; it takes precedence over the player's own error.
     */
    private var failure: Throwable? = null

    /**
     * Seeded from the player at construction, so playState always has a value to return.
     */
    private val states = BehaviorRelay.createDefault(PlayState(current()))

    init {
        player.addListener(object : Player.Listener {
            // Every batch of events republishes the whole state rather than patching it.
            override fun onEvents(player: Player, events: Player.Events) = states.accept(PlayState(current()))

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val playlist = playedPlaylist.state ?: return
                // Only an index inside the playlist's tracks is selected; an index out of range
                // leaves the selection as it was.
                if (player.currentMediaItemIndex in playlist.tracks.indices) playedPlaylist.state = playlist.select(player.currentMediaItemIndex)
            }
        })
    }

    /** Shows [error] (a failure before the player got its media) as the state, until null clears it. */
    fun fail(error: Throwable?) {
        // The new state is published at once, without waiting for a player event.
        failure = error
        states.accept(PlayState(current()))
    }

    /** The current play state. */
    fun playState(): PlayState = states.value!!

    /** The current play state, then each change. */
    fun playStates(): Observable<PlayState> = states.hide()

    private fun current(): PlaybackStateCompat {
        // The failure set through fail wins. Otherwise the player's error is mapped using the
        // current item's media id, or an empty id when there is no current item.
        val error = failure ?: player.playerError?.let { PlaybackErrors.from(it, player.currentMediaItem?.mediaId.orEmpty()) }
        // The checks run in order, so an error shows even while the player is buffering or ready.
        // An ended player is STATE_STOPPED, and idle without an error is STATE_NONE.
        val state = when {
            error != null -> PlaybackStateCompat.STATE_ERROR
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_READY ->
                if (player.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        // The speed is non-zero only while playing, since session clients extrapolate the position
        // from it.
        val speed = if (state == PlaybackStateCompat.STATE_PLAYING) player.playbackParameters.speed else 0f
        // The active queue item id is the player's item index. In the error case a user message
        // from errorMessages is added.
        return PlaybackStateCompat.Builder()
            .setActions(ACTIONS)
            .setState(state, player.currentPosition, speed)
            .setActiveQueueItemId(player.currentMediaItemIndex.toLong())
            .apply { if (error != null) setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, errorMessages.messageOf(error, false)) }
            .build()
    }

    /**
     * The actions the session advertises as supported, the same in every state.
     */
    private companion object {
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM or
            PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED
    }
}
