/*
 * Presenter for the download action row. onArgs subscribes to an audiobook's download state and
 * caches the latest one. The tap handlers forward to ProductDownloads, and some of them decide by
 * that cached state.
 */
package com.microsoft.clarity.qd

import com.microsoft.clarity.download.ProductDownloads
import com.microsoft.clarity.ma.d
import com.microsoft.clarity.rc.c as DownloadActionView
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the download action row: shows an audiobook's download state; its taps start, pause, resume and remove
 * the download, or open the settings it waits for.
 */
class c(schedulersProvider: SchedulersProvider, private val downloads: ProductDownloads) : com.microsoft.clarity.nm.d<DownloadActionView>(schedulersProvider) {

    /**
     * The latest state seen, null until the first emission arrives. While it is null, a tap on the
     * downloading row pauses, because only a known paused state resumes.
     */
    private var state: d? = null

    fun onArgs(view: DownloadActionView, audiobookId: String?) {
        // Without an audiobook, the row is cleared and nothing is subscribed.
        audiobookId ?: return view.showState(null)
        downloads.state(audiobookId).execute(STATE_SUB_ID) { state = it; view.showState(it) }
    }

    fun onDownloadClicked(audiobookId: String) = downloads.start(audiobookId).subscribe({}, timber.log.Timber::e)

    /** A tap on the row while downloading pauses it, while paused resumes it. */
    fun onDownloadingClicked(audiobookId: String) = if (state?.isPaused() == true) onResumeClicked(audiobookId) else onPauseClicked(audiobookId)

    /**
     * Hands over the cached state, which may still be null.
     */
    fun onRequirementsClicked(audiobookId: String) = downloads.openSettings(state)

    fun onRemoveClicked(audiobookId: String, state: d) = downloads.remove(audiobookId).subscribe()

    /** A tap while the files are being removed waits for the removal. */
    fun onRemovingClicked() = Unit

    fun onPauseClicked(audiobookId: String) = downloads.pause(audiobookId).subscribe()

    fun onResumeClicked(audiobookId: String) = downloads.resume(audiobookId).subscribe()

    private companion object {
        const val STATE_SUB_ID = "download_state"
    }
}
