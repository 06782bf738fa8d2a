/*
 * Lets screens swap error views: it exposes the root view and sets the message shown.
 */
package com.microsoft.clarity.error

import android.view.View

/** A view that shows an error message. */
interface ErrorViewInterface {
    fun getView(): View

    fun setErrorText(errorText: String?)
}
