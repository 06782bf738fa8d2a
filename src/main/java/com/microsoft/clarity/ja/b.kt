/*
 * Logs non-fatal errors at error level through Timber, with a message.
 */
package com.microsoft.clarity.ja

import timber.log.Timber

/** Reports errors that don't stop the app. */
object b {
    @JvmStatic
    fun reportNonFatal(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
