/*
 * Declares a single method that takes a CredentialsLayout and returns nothing.
 */
package com.microsoft.clarity.vd

import com.elnetec.presentation.screen.auth.common.CredentialsLayout

/** Fills the injected fields of a CredentialsLayout. */
interface m {
    fun D(view: CredentialsLayout)
}
