/*
 * Maps playback failures to the app's exception types. The Throwable overload reads the vnd.error
 * body of an HTTP error from the API client and chooses a domain exception from the first error's
 * code, or from a 404 status. The PlaybackException overload wraps a player error, together with a
 * request built from the media id, into a forbidden, connection or unknown player exception. The
 * play-state watcher, the command handler and the reporter all pass their failures through here.
 */
package com.microsoft.clarity.bb

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.api.model.ApiVndErrorResponse
import com.elnetec.domain.error.exception.AccessDeniedException
import com.elnetec.domain.error.exception.AudiobookDisabledException
import com.elnetec.domain.error.exception.AudiobookOfflineLimitExceededException
import com.elnetec.domain.error.exception.GeorestrictionException
import com.elnetec.domain.error.exception.TrackNoLongerExistsException
import com.elnetec.domain.feature.playback.exo.exception.ConnectionException
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.elnetec.domain.feature.playback.exo.exception.ResourceForbiddenPlayerException
import com.elnetec.domain.feature.playback.exo.exception.UnknownPlayerException

/** The playback's failures as the app's exception types: the API's refusals and the player's errors. */
object PlaybackErrors {

    /** An API refusal of [error] (its vnd.error code, or a missing resource) as its type; else [error] itself. */
    fun from(error: Throwable): Throwable {
        // Non-Retrofit errors, and Retrofit errors of a non-HTTP kind, are returned unchanged.
        if (error !is RetrofitException || !error.getKind().isHttp()) return error
        // If the body cannot be converted it becomes null, and then only the 404 check can still
        // match.
        val body = runCatching { error.convertBody(ApiVndErrorResponse::class.java) }.getOrNull()
        // True only when a body was read and its first error has this code.
        fun causedBy(code: String) = body?.isFirstErrorCausedBy(code) == true
        // The checks run in order, so the body codes come first: a 404 whose body names one of
        // these codes maps to that code's exception.
        return when {
            causedBy("access_denied") -> AccessDeniedException()
            causedBy("georestrict") -> GeorestrictionException()
            causedBy("offline_limit") -> AudiobookOfflineLimitExceededException()
            causedBy("audiobook_disabled") -> AudiobookDisabledException()
            error.getResponse()?.code() == 404 -> TrackNoLongerExistsException()
            else -> error
        }
    }

    /** The player's [error] while playing [mediaId]: a refused file, a lost connection, or another failure. */
    fun from(error: PlaybackException, mediaId: String): PlayerException {
        val request = com.microsoft.clarity.ib.a(mediaId)
        // A 403 from the HTTP data source, such as a refused stream URL, is checked before the
        // error code. Network connection failures and timeouts become ConnectionException, and
        // anything else becomes UnknownPlayerException.
        return when {
            (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403 ->
                ResourceForbiddenPlayerException(error, request)
            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> ConnectionException(error, request)
            else -> UnknownPlayerException(error, request)
        }
    }
}
