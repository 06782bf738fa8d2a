/*
 * Keeps one muted, endlessly looping ExoPlayer per TextureView. play replaces any player the view
 * already had, and release frees it. All players report into one shared buffering stream.
 */
package com.microsoft.clarity.player

import android.content.Context
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Plays a muted looping video into a view, one player per view. */
class ExoVideoPlayerWrapper(private val context: Context) {

    private val players = HashMap<TextureView, ExoPlayer>()
    /**
     * Shared by all views, it holds the state of whichever player changed last. It starts true, so
     * subscribers see buffering before any player is ready.
     */
    private val buffering = BehaviorSubject.createDefault(true)

    fun play(view: TextureView, url: String) {
        // Releasing first means a view never has two players decoding into it.
        release(view)
        players[view] = ExoPlayer.Builder(context).build().apply {
            setVideoTextureView(view)
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) =
                    buffering.onNext(playbackState != Player.STATE_READY)
            })
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            play()
        }
    }

    /** Whether the video is still buffering. */
    fun onBuffering(): Observable<Boolean> = buffering

    fun release(view: TextureView) {
        players.remove(view)?.release()
    }
}
