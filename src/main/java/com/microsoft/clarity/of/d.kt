/*
 * Drives a ten-second recommendation countdown. onArgs either resets the count or keeps it, and
 * starts ticking. Each tick updates the view, and at zero the recommendation is played or opened.
 * The count, its args and the paused flag stay in the presenter while the view detaches and
 * re-attaches, so ticking resumes where it stopped.
 */
package com.microsoft.clarity.of

import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Presenter of a recommendation countdown: counts [SECONDS] down while autoplay runs, then opens the
 * recommendation (plays it, when it is pending to autoplay after an audiobook ended); [toggleAutoPlay] pauses and resumes it. New args start it again; the count stops while no view is attached.
 */
class d(
    private val schedulers: SchedulersProvider,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val playbackClient: com.elnetec.domain.feature.playback.PlaybackClient,
) :
    com.microsoft.clarity.nm.d<g>(schedulers) {

    /**
     * Compared by value, so new args carrying the same deeplink keep the count going instead of
     * restarting it.
     */
    private var args: a? = null
    private var secondsLeft = SECONDS
    private var isResumed = true
    private var countdown: Disposable? = null

    fun onArgs(view: g, args: a?) {
        if (args != this.args) {
            this.args = args
            secondsLeft = SECONDS
            isResumed = true
        }
        view.setAutoPlayResumed(isResumed)
        view.showCountdown(secondsLeft, fraction())
        if (isResumed) start()
    }

    fun toggleAutoPlay() {
        isResumed = !isResumed
        dispatch { it.setAutoPlayResumed(isResumed) }
        if (isResumed) start() else countdown?.dispose()
    }

    override fun detachView() {
        countdown?.dispose()
        super.detachView()
    }

    private fun start() {
        countdown?.dispose()
        // Once the count has reached zero, nothing restarts it until different args arrive, so
        // re-attaching never opens the recommendation twice.
        if (args == null || secondsLeft == 0) return
        // Ticks are produced on the io scheduler but observed on the ui one, so the decrement and
        // the view updates run on that scheduler.
        countdown = Observable.interval(1, TimeUnit.SECONDS, schedulers.io()).observeOn(schedulers.ui()).subscribe {
            secondsLeft--
            dispatch { it.showCountdown(secondsLeft, fraction()) }
            if (secondsLeft == 0) {
                countdown?.dispose()
                args?.let { open(it.deeplink) }
            }
        }
    }

    /** Plays the recommendation when it is one pending to autoplay after an audiobook ended, else opens it. */
    private fun open(deeplink: String) {
        val id = android.net.Uri.parse(deeplink).lastPathSegment
        val pending = playbackClient.pendingRecommendations?.recommendedAfter
        if (pending != null && pending.autoPlayNext && pending.items.any { it.id == id }) playbackClient.listen(id!!)
        else deeplinkNavigator.open(deeplink, false)
    }

    /**
     * The part of the wait gone: with 7 seconds left it is (10 - 7) / 10 = 0.3.
     */
    private fun fraction() = (SECONDS - secondsLeft) / SECONDS.toFloat()

    private companion object {
        const val SECONDS = 10
    }
}
