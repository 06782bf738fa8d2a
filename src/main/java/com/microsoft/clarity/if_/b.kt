/*
 * Injection entry point for the layouts of outdated downloads' rows.
 */
package com.microsoft.clarity.if_

import com.elnetec.presentation.screen.list.view.mediaoutdated.MediaOutdatedLayout

/** Injects outdated downloads' rows. */
interface b {
    fun q(view: MediaOutdatedLayout)
}
