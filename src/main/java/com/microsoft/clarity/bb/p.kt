/*
 * Mirrors the player into the media session. updateState sets the playback state and rebuilds the
 * queue from the playlist's tracks, and updateMetadata describes the playlist's selected track.
 */
package com.microsoft.clarity.bb

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.microsoft.clarity.lb.b

/** Writes the play state, the queue and the played track's metadata into the media session. */
class p {

    fun updateState(session: MediaSessionCompat, state: PlaybackStateCompat, playlist: b?) {
        session.setPlaybackState(state)
        // Queue item ids are track indexes, which match the active item id that the play-state
        // watcher sets; a null playlist gives a null queue.
        session.setQueue(playlist?.tracks?.map {
            MediaSessionCompat.QueueItem(
                MediaDescriptionCompat.Builder().setMediaId("${playlist.audiobookId()}/${it.index}").setTitle(it.title).build(),
                it.index.toLong(),
            )
        })
    }

    /**
     * The metadata media id is the bare audiobook id, not the audiobookId/index of the player
     * items. The track number is 1-based, so index 2 shows as track 3 of tracks.size.
     */
    fun updateMetadata(session: MediaSessionCompat, playlist: b) {
        val track = playlist.selectedTrack()
        session.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, playlist.audiobookId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.title)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, track.durationMs)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, track.index + 1L)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playlist.tracks.size.toLong())
                .build()
        )
    }
}
