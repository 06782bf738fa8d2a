/*
 * Builds and shows the sleep timer dialog. OK sets the picked number of minutes, and the off
 * button sets 0.
 */
package com.elnetec.presentation.screen.player

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elnetec.R
import com.elnetec.domain.feature.playback.PlaybackClient
import com.elnetec.presentation.common.widget.NumberPickerView

/** The sleep timer: minutes picked on a [NumberPickerView] until playback pauses, 0 for none. */
object SleepTimerDialog {
    /**
     * Returns the shown dialog, so the caller can attach a dismiss listener, as the player
     * controls do.
     */
    fun show(activity: Activity, playbackClient: PlaybackClient): AlertDialog {
        val view = activity.layoutInflater.inflate(R.layout.dialog_sleep_timer, null)
        val picker = view.findViewById<NumberPickerView>(R.id.sleep_timer_picker)
        // Example: when sleepMinutes is 0, the picker starts at 15; when it is 30, the picker
        // starts at 30.
        picker.current = playbackClient.sleepMinutes.takeIf { it > 0 } ?: DEFAULT_MINUTES
        return AlertDialog.Builder(activity).setTitle(R.string.player_snooze).setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> playbackClient.setSleepTimer(picker.current) }
            .setNegativeButton(R.string.player_timer_off) { _, _ -> playbackClient.setSleepTimer(0) }
            .show()
    }

    private const val DEFAULT_MINUTES = 15
}
