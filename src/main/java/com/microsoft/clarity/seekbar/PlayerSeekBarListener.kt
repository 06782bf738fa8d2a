package com.microsoft.clarity.seekbar

/** Told of the player seek bar's time-label taps and of the user's seeking. */
interface PlayerSeekBarListener {
    fun onTimeLabelClicked()

    fun onSeekProgressChanged(progress: Int, duration: Int)

    fun onSeekStarted(progress: Int, duration: Int)

    fun onSeekStopped(progress: Int)
}
