/*
 * Connects the player widgets to the app's playback client. Buttons call the client directly.
 * Three subscriptions feed the widgets: the audiobook stream sets the cover; playback states set
 * the play/pause icon, the buffering wheel, the speed text and the snooze text; and a 500 ms
 * ticker recomputes the track title, the previous/next states and the seek bar from the played
 * playlist. All three live in one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.elnetec.presentation.screen.player.controls

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.presentation.common.widget.PlayerCoverView
import com.elnetec.presentation.common.widget.PlayerFeatureButtonsView
import com.elnetec.presentation.common.widget.PlayerPlayButtonsView
import com.elnetec.presentation.common.widget.PlayerTextsView
import com.elnetec.presentation.common.widget.playpause.PlayPauseView
import com.elnetec.presentation.common.widget.seekbar.PlayerSeekBar
import com.elnetec.presentation.screen.player.SleepTimerDialog
import com.microsoft.clarity.seekbar.PlayerSeekBarListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The player's controls page: the player widgets joined to the playback session. Cover and track, position and
 * duration (twice a second while it plays), play/pause, jumps, previous/next, speed and the sleep timer.
 */
class PlayerControlsFragment : Fragment() {

    /**
     * Looked up on every use through the application context. requireContext makes this valid only
     * while the fragment is attached.
     */
    private val component get() = (requireContext().applicationContext as com.microsoft.clarity.gp.b).E0() as AppComponent
    private val client get() = component.playbackClient
    private val subscriptions = CompositeDisposable()
    /**
     * Whether the seek bar shows track time or the remaining total. It is held only in the
     * fragment, not in saved state, so it resets to true when the fragment is re-created.
     */
    private var trackTimeMode = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_player_controls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cover = view.findViewById<PlayerCoverView>(R.id.player_cover)
        val texts = view.findViewById<PlayerTextsView>(R.id.player_texts)
        val seekBar = view.findViewById<PlayerSeekBar>(R.id.player_seek_bar)
        val playButtons = view.findViewById<PlayerPlayButtonsView>(R.id.player_play_buttons)
        val features = view.findViewById<PlayerFeatureButtonsView>(R.id.player_feature_buttons)

        playButtons.playPause.setOnClickListener { client.playPause() }
        // JUMP_MS / 1000 is 30, so both jump buttons read "30".
        playButtons.jumpBackText.text = (JUMP_MS / 1000).toString()
        playButtons.jumpForwardText.text = (JUMP_MS / 1000).toString()
        playButtons.jumpBackLayout.setOnClickListener { client.jump(-JUMP_MS) }
        playButtons.jumpForwardLayout.setOnClickListener { client.jump(JUMP_MS) }
        texts.previousButton.setOnClickListener { client.previous() }
        texts.nextButton.setOnClickListener { client.next() }
        // The next speed in SPEEDS, wrapping at the end. For example, 1.5 is at index 2, so the
        // next speed is 2. 0.75 is at index 4, and (4 + 1) % 5 = 0, so the next speed is 1. A
        // speed not in the list has index -1, so the next speed is also 1.
        features.speedBtn.setOnClickListener { client.setSpeed(SPEEDS[(SPEEDS.indexOf(client.speed) + 1) % SPEEDS.size]) }
        // Refreshes the snooze label when the dialog closes, so a newly set or cleared timer shows
        // at once.
        features.snoozeBtn.setOnClickListener { SleepTimerDialog.show(requireActivity(), client).setOnDismissListener { showSnooze(features) } }
        seekBar.setTrackTimeMode(trackTimeMode)
        seekBar.setListener(object : PlayerSeekBarListener {
            override fun onTimeLabelClicked() {
                trackTimeMode = !trackTimeMode
                seekBar.setTrackTimeMode(trackTimeMode)
            }

            override fun onSeekProgressChanged(progress: Int, duration: Int) = Unit

            override fun onSeekStarted(progress: Int, duration: Int) = Unit

            // The progress and start callbacks do nothing. The client seeks only once, when the
            // user lets go.
            override fun onSeekStopped(progress: Int) = client.seekTo(progress.toLong())
        })

        subscriptions.add(client.audiobook.subscribe { book -> component.picsLoader.show(book.imageUrl, cover.coverImage, com.microsoft.clarity.xa.a.COVER) })
        // The UI is updated only on the main thread, because the client's states may arrive on
        // another thread.
        subscriptions.add(client.states().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            val playing = client.isPlaying(state)
            playButtons.playPause.setState(if (playing) PlayPauseView.PlayPauseState.PAUSE else PlayPauseView.PlayPauseState.PLAY)
            cover.bufferWheel.visibility = if (state.state == PlaybackStateCompat.STATE_BUFFERING) View.VISIBLE else View.GONE
            features.speedText.text = getString(R.string.player_speed_value, client.speed)
            showSnooze(features)
        })
        // Fires immediately, because the initial delay is 0, then every 500 ms on the main thread
        // until cleared.
        subscriptions.add(Observable.interval(0, TICK_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            // A tick with no played playlist changes nothing.
            val playlist = client.playedPlaylist.state ?: return@subscribe
            val track = playlist.selectedTrack()
            // Caps the position at the track's length, so elapsed time never exceeds the track's
            // duration.
            val elapsed = client.position().coerceAtMost(track.durationMs)
            // Example: tracks of 10, 20 and 30 minutes, the selected index 1 and 5 minutes elapsed
            // give before = 10, total = 60, and remaining = 60 − 10 − 5 = 45 minutes.
            val before = playlist.tracks.take(track.index).sumOf { it.durationMs }
            val total = playlist.tracks.sumOf { it.durationMs }
            texts.playerSubtitleText.text = track.title
            // Previous is disabled on the first track, and next is disabled on the last.
            texts.previousButton.isEnabled = track.index > 0
            texts.nextButton.isEnabled = track.index < playlist.tracks.size - 1
            // Durations are in milliseconds and are narrowed to Int, so sums above Int.MAX_VALUE,
            // about 24.8 days, wrap.
            seekBar.setDuration(track.durationMs.toInt(), total.toInt())
            seekBar.setTime(track.index, elapsed.toInt(), (total - before - elapsed).toInt())
        })
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable. A recreated
        // view can then add new subscriptions, which a disposed container would drop.
        subscriptions.clear()
        super.onDestroyView()
    }

    private fun showSnooze(features: PlayerFeatureButtonsView) {
        val minutes = client.sleepMinutes
        // Zero or fewer minutes shows the plain snooze label. Otherwise the label shows the
        // minutes.
        features.snoozeText.text = if (minutes > 0) getString(R.string.player_snooze_minutes, minutes) else getString(R.string.player_snooze)
    }

    private companion object {
        const val JUMP_MS = 30_000L
        const val TICK_MS = 500L
        /**
         * The order sets the cycle: 1 → 1.25 → 1.5 → 2 → 0.75 → 1.
         */
        val SPEEDS = listOf(1f, 1.25f, 1.5f, 2f, 0.75f)
    }
}
