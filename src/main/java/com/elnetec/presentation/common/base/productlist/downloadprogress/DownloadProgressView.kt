package com.elnetec.presentation.common.base.productlist.downloadprogress

/** Shows how much of an audiobook is downloaded. */
interface DownloadProgressView : com.microsoft.clarity.nm.f {
    /** The downloaded [percent], or null to hide the progress. */
    fun showDownloadProgress(percent: Float?)
}
