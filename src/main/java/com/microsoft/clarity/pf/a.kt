/*
 * The dependency component implements this to inject register header layouts.
 */
package com.microsoft.clarity.pf

import com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout

/** Injects register headers. */
interface a {
    fun o(view: RegisterHeaderLayout)
}
