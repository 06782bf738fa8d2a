/*
 * Declares a single method that takes a BenefitLayout and returns nothing.
 */
package com.microsoft.clarity.ye

import com.elnetec.presentation.screen.list.view.benefit.BenefitLayout

/** Injects benefit rows. */
interface b {
    fun w(view: BenefitLayout)
}
