package com.microsoft.clarity.error

import android.content.Context
import com.elnetec.R
import com.elnetec.data.api.adapter.RetrofitException

/** [ErrorMessageProvider] with the app's texts: a missing connection, or else a general message. */
class AppErrorMessageProvider(private val context: Context) : ErrorMessageProvider {
    override fun a(error: Throwable, withRetryHint: Boolean): String {
        val network = error is RetrofitException && error.getKind().isNetwork()
        val message = context.getString(if (network) R.string.error_connection else R.string.error_other)
        return if (withRetryHint) context.getString(R.string.error_tap_to_retry, message) else message
    }
}
