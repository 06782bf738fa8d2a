package com.elnetec.presentation.common.base.productlist.downloadprogress

import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a download progress. The app has no download service yet, so no audiobook has one to show. */
class DownloadProgressPresenter(sp: SchedulersProvider) : com.microsoft.clarity.nm.d<DownloadProgressView>(sp) {

    fun loadData(view: DownloadProgressView, audiobookId: String?) = view.showDownloadProgress(null)
}
