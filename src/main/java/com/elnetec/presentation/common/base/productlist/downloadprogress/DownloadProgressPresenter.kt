/*
 * Turns an audiobook id into download progress for its view by watching that audiobook's download
 * state.
 */
package com.elnetec.presentation.common.base.productlist.downloadprogress

import com.microsoft.clarity.download.ProductDownloads
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a download progress: the percent of the audiobook's download, none while it has no download. */
class DownloadProgressPresenter(sp: SchedulersProvider, private val downloads: ProductDownloads) :
    com.microsoft.clarity.nm.d<DownloadProgressView>(sp) {

    fun loadData(view: DownloadProgressView, audiobookId: String?) {
        // A null id hides the progress at once and subscribes to nothing.
        audiobookId ?: return view.showDownloadProgress(null)
        // The percent is passed only while the state has a status; with none, the view gets null
        // and hides.
        downloads.state(audiobookId).execute(STATE_SUB_ID) { state ->
            view.showDownloadProgress(state.percent().takeIf { state.status() != null })
        }
    }

    private companion object {
        const val STATE_SUB_ID = "download_progress"
    }
}
