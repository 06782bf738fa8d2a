/*
 * Error kinds for the error screen, each bound to a string resource.
 */
package com.microsoft.clarity.q9

import androidx.annotation.StringRes
import com.elnetec.R

/** The kinds of error the error screen tells of, each with its message. */
enum class c(@StringRes val messageResId: Int) {
    OTHER(R.string.error_other),
}
