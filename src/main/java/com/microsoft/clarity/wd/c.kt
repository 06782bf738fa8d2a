/*
 * ErrorArgs is parcelized so it can travel in a fragment's arguments. By default, c.args builds it
 * with no custom message, so the type's own message shows.
 */
package com.microsoft.clarity.wd

import android.os.Parcelable
import com.microsoft.clarity.q9.c as ErrorType
import kotlinx.parcelize.Parcelize

/** The error screen's arguments: the [type] of error, and a message shown instead of the type's own. */
@Parcelize
data class ErrorArgs(val type: ErrorType, val customMessage: String?) : Parcelable

/** Makes the error screen's arguments. */
object c {
    fun args(type: ErrorType, customMessage: String? = null): Parcelable = ErrorArgs(type, customMessage)
}
