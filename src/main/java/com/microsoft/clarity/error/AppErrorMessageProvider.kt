/*
 * Maps a thrown error to a localized user message by checking its type in a fixed order. It can
 * optionally wrap that text in a tap-to-retry template.
 */
package com.microsoft.clarity.error

import android.content.Context
import com.elnetec.R
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.AccessDeniedException
import com.elnetec.domain.error.exception.AudiobookDisabledException
import com.elnetec.domain.error.exception.AudiobookOfflineLimitExceededException
import com.elnetec.domain.error.exception.GeorestrictionException
import com.elnetec.domain.error.exception.OfflineModeException
import com.elnetec.domain.error.exception.TrackNoLongerExistsException
import com.elnetec.domain.feature.playback.exo.exception.ConnectionException
import com.elnetec.domain.feature.playback.exo.exception.ResourceForbiddenPlayerException

/**
 * [ErrorMessageProvider] with the app's texts: a refused or unavailable audiobook, a missing connection, or else a
 * general message.
 */
class AppErrorMessageProvider(private val context: Context) : ErrorMessageProvider {
    override fun messageOf(error: Throwable, withRetryHint: Boolean): String {
        // Only a RetrofitException whose kind reports a network failure counts as a connection
        // problem here. Other Retrofit failures reach the general message unless they match an
        // earlier type.
        val network = error is RetrofitException && error.getKind().isNetwork()
        // The first branch that matches wins, so an error that fits two checks gets the earlier
        // text.
        val message = context.getString(when {
            error is AccessDeniedException || error is ResourceForbiddenPlayerException -> R.string.error_access_denied
            error is GeorestrictionException -> R.string.error_georestriction
            error is AudiobookOfflineLimitExceededException -> R.string.error_offline_limit
            error is AudiobookDisabledException || error is TrackNoLongerExistsException -> R.string.error_not_available
            network || error is OfflineModeException || error is ConnectionException -> R.string.error_connection
            else -> R.string.error_other
        })
        // The retry template receives the chosen message as its format argument. For example, a
        // connection error with withRetryHint true yields the template filled with the connection
        // text.
        return if (withRetryHint) context.getString(R.string.error_tap_to_retry, message) else message
    }
}
