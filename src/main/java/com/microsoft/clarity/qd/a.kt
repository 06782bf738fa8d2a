/*
 * The dependency component implements this to inject download action layouts.
 */
package com.microsoft.clarity.qd

/** Fills the injected fields of a DownloadActionLayout. */
interface a {
    fun x(view: com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout)
}
