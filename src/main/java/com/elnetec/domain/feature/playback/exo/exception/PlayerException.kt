/*
 * Sealed base for player failures. Each subclass wraps an optional PlaybackException, which is
 * also passed on as the Exception cause, together with the play request. isDrmRelated classifies
 * the failure once, on first access.
 */
package com.elnetec.domain.feature.playback.exo.exception

import android.media.MediaCodec
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.drm.KeysExpiredException
import com.microsoft.clarity.ib.a

sealed class PlayerException(
    open val playbackException: PlaybackException?,
    open val playRequest: a
) : Exception(playbackException) {

    // True when the failure comes from an expired license, expired keys or a missing/expired decryption key
    private val drmRelatedCheck = lazy {
        // Checks the error code, then the cause and the cause's cause for a KeysExpiredException
        // or a CryptoException with a no-key or expired-key code. For example, a CryptoException
        // nested two levels deep matches, but one three levels deep does not.
        playbackException?.errorCode == PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED ||
            playbackException?.cause is KeysExpiredException ||
            playbackException?.cause?.cause is KeysExpiredException ||
            (playbackException?.cause as? MediaCodec.CryptoException)?.errorCode == MediaCodec.CryptoException.ERROR_NO_KEY ||
            (playbackException?.cause as? MediaCodec.CryptoException)?.errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED ||
            (playbackException?.cause?.cause as? MediaCodec.CryptoException)?.errorCode == MediaCodec.CryptoException.ERROR_NO_KEY ||
            (playbackException?.cause?.cause as? MediaCodec.CryptoException)?.errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED
    }

    val isDrmRelated by drmRelatedCheck
}
