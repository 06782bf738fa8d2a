/*
 * Declares one member-injection method, named e, for DetailsDownloadActionLayout.
 */
package com.microsoft.clarity.ng

/** Fills the injected fields of a DetailsDownloadActionLayout. */
interface b {
    fun e(view: com.elnetec.presentation.screen.sku.cover.detailsdownloadaction.DetailsDownloadActionLayout)
}
