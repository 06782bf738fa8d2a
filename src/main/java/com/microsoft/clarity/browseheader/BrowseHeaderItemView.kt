/*
 * Declares what a presenter may tell a browse header: start or stop the counter animation,
 * refresh, report an error, show download progress, or set a notification count that may be null.
 */
package com.microsoft.clarity.browseheader

import com.microsoft.clarity.download.DownloadProgress

/** A browse header view: a loader while its counter loads, then its data and unseen count. */
interface BrowseHeaderItemView : com.microsoft.clarity.qm.d<BrowseHeaderItemData> {
    fun stopCounterAnimation(force: Boolean)
    fun startCounterAnimation()
    fun refresh(force: Boolean)
    fun onError(e: Throwable, force: Boolean)
    fun showDownloadProgress(downloadProgress: DownloadProgress)
    fun setNotificationCounter(count: Int?)
}
