/*
 * Answers the media browser's requests for the playback service: a fixed root id, and under it one
 * playable item built from whatever playlist playedPlaylist holds at the time of the request.
 */
package com.microsoft.clarity.mb

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.o9.e

/** The browse tree of the playback service: under the root, the audiobook being played. */
class g(private val playedPlaylist: e<b>) {

    fun root(): BrowserRoot = BrowserRoot(ROOT, null)

    fun loadChildren(parentId: String, result: Result<List<MediaItem>>) {
        // Read once, so the null check and the item built below use the same playlist.
        val playlist = playedPlaylist.state
        // Any parent other than the root, or no playlist held, gets an empty list, so the tree has
        // one level; the item's media id is the audiobook id, and its title is the selected
        // track's title.
        result.sendResult(
            if (parentId != ROOT || playlist == null) emptyList()
            else listOf(
                MediaItem(
                    MediaDescriptionCompat.Builder().setMediaId(playlist.audiobookId()).setTitle(playlist.selectedTrack().title).build(),
                    MediaItem.FLAG_PLAYABLE,
                )
            )
        )
    }

    private companion object {
        const val ROOT = "root"
    }
}
