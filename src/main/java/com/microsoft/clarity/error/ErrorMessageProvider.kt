package com.microsoft.clarity.error

/** Turns errors into messages for the user. */
interface ErrorMessageProvider {
    /** The message for [error]; [withRetryHint] adds that a tap retries. */
    fun messageOf(error: Throwable, withRetryHint: Boolean): String
}
