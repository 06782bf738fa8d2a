/*
 * Lists the states a download can be in as a sealed hierarchy. The parameterless cases are
 * singletons and compare by identity; only g carries data, which is read through its accessor
 * functions.
 */
package com.microsoft.clarity.ma

import androidx.annotation.StringRes

/** Where a product's download stands. */
sealed class e {
    /** Downloaded, in full or in part ([d.isAllDownloaded], [d.isPartlyDownloaded]), or not started. */
    object a : e()

    /** Downloading. */
    object b : e()

    /** Queued. */
    object d : e()

    /** Nothing known. */
    object f : e()

    /** Can't run now: [messageResId] says why; [isBlocking] when the user must act first. */
    class g(@StringRes private val messageResId: Int, private val isBlocking: Boolean) : e() {
        fun messageResId() = messageResId
        fun isBlocking() = isBlocking
    }
}
