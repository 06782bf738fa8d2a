/*
 * Opens product dialogs over the activity currently on top, and does nothing when there is none.
 * The actions sheet and the access dialog first read the audiobook's license on the io scheduler
 * and are built on the ui one, with read failures shown through the dialog navigator. The sheet
 * also receives listen and download callbacks that route to playback and downloads.
 */
package com.microsoft.clarity.actions

import com.elnetec.data.api.ApiService
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.actions.ProductActionsSheet
import com.elnetec.presentation.screen.actions.gainaccess.GainAccessDialog
import com.elnetec.presentation.screen.actions.review.RateAndReviewDialog
import com.microsoft.clarity.jc.bf
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/** Opens a product's actions over the activity on top: the actions sheet, the own rating and review, gaining access. */
class ActionsNavigator(
    private val current: CurrentActivity,
    private val api: ApiService,
    private val schedulersProvider: SchedulersProvider,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val purchase: GooglePlayPurchase,
    private val changes: ProductChanges,
    private val playbackClient: com.elnetec.domain.feature.playback.PlaybackClient,
    private val downloads: com.microsoft.clarity.download.ProductDownloads,
) {
    /**
     * The actions sheet of product [productId] of [type], with listen and download for an audiobook with a license held;
     * [onRecentTab] when shown on the shelf's recently played.
     */
    fun productActions(productId: String, type: ProductType, onRecentTab: Boolean) {
        // The activity is taken before the read, so the sheet opens over the one on top at the
        // time of the call.
        val activity = current.activity ?: return
        // Only audiobooks ask for a license, and the flag is whether b() on it is non-null; every
        // other type gets false without a request.
        val licensed = if (type == ProductType.AUDIOBOOK) licenseOf(productId).map { it.b() != null } else Single.just(false)
        licensed.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui()).subscribe({
            ProductActionsSheet(activity, productId, type, it, onRecentTab, api, schedulersProvider, activityNavigator, dialogNavigator, changes,
                ::listen, ::download).show()
        }, dialogNavigator::showError)
    }

    /** The listener's own rating and review of product [productId]. */
    fun rateAndReview(productId: String) {
        // Does nothing without an activity on top; this dialog needs no license.
        RateAndReviewDialog(current.activity ?: return, productId, api, schedulersProvider, dialogNavigator, changes).show()
    }

    /** The ways into audiobook [productId] from its [license], read from the card's data when not given. */
    fun gainAccess(productId: String, license: n?) {
        val activity = current.activity ?: return
        // A given license is used as it is, with no request.
        val known = license?.let { Single.just(it) } ?: licenseOf(productId)
        known.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui()).subscribe({
            GainAccessDialog(activity, productId, it, api, schedulersProvider, dialogNavigator, deeplinkNavigator, purchase, changes).show()
        }, dialogNavigator::showError)
    }

    /** Audiobook [productId]'s license, read as its card reads it. */
    private fun licenseOf(productId: String) = bf(api).license(productId)

    private fun listen(audiobookId: String) = playbackClient.listen(audiobookId)

    /** Starts the download of [audiobookId] when it has none, else opens its download row (pause, resume, remove). */
    private fun download(audiobookId: String) {
        // firstElement acts on the current state once, so later state changes don't repeat the
        // choice; a failed start is only logged.
        downloads.state(audiobookId).firstElement().subscribe { state ->
            if (state.status() == null) downloads.start(audiobookId).subscribe({}, Timber::e) else dialogNavigator.showDownload(audiobookId)
        }
    }
}
