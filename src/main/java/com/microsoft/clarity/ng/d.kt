/*
 * Subscribes the cover's download action to one product's download state and sends each tap to
 * ProductDownloads or DialogNavigator. The latest state is cached so that the requirements tap can
 * pass it to openSettings.
 */
package com.microsoft.clarity.ng

import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.download.ProductDownloads
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.rc.c
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the cover's download action: shows the product's download state; a tap starts the download, opens the
 * download row (pause, resume, remove) while it runs or once it is done, or the settings it waits for.
 */
class d(
    schedulersProvider: SchedulersProvider,
    private val downloads: ProductDownloads,
    private val dialogNavigator: DialogNavigator,
) : com.microsoft.clarity.nm.d<c>(schedulersProvider) {

    /**
     * The last state received; null until the first emission, and left unchanged when later args
     * have no product.
     */
    private var state: com.microsoft.clarity.ma.d? = null

    fun onArgs(view: c, productId: String?) {
        productId ?: return view.showState(null)
        // The fixed subscription id means new args dispose the previous product's stream, so only
        // one product is watched at a time.
        downloads.state(productId).execute(STATE_SUB_ID) { state = it; view.showState(it) }
    }

    fun onDownloadingClicked(productId: String) = dialogNavigator.showDownload(productId)

    fun onRequirementsClicked(productId: String) = downloads.openSettings(state)

    /** A tap while the files are being removed waits for the removal. */
    fun onRemovingClicked() = Unit

    /**
     * This subscription bypasses the presenter's bookkeeping, so detaching the view does not
     * cancel it; errors go to Timber.
     */
    fun onDownloadClicked(productId: String, displayMode: DisplayMode) = downloads.start(productId).subscribe({}, timber.log.Timber::e)

    fun onDownloadedClicked(productId: String, displayMode: DisplayMode, state: com.microsoft.clarity.ma.d) = dialogNavigator.showDownload(productId)

    private companion object {
        const val STATE_SUB_ID = "download_state"
    }
}
