/*
 * Lets the app's component fill a RecommendCountdownLayout's injected fields.
 */
package com.microsoft.clarity.of

import com.elnetec.presentation.screen.list.view.recommendcountdown.RecommendCountdownLayout

/** Injects recommendation countdowns. */
interface b {
    fun j(view: RecommendCountdownLayout)
}
