/*
 * Declares a single method that takes a DownloadProgressLayout and returns nothing.
 */
package com.microsoft.clarity.yc

/** Fills the injected fields of a DownloadProgressLayout. */
interface a {
    fun E(view: com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout)
}
