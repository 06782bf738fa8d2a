/*
 * These tests check isDrmRelated across player exception types. It is true when the wrapped
 * PlaybackException has a DRM error code, or when its cause or that cause's cause is a
 * KeysExpiredException or a MediaCodec.CryptoException with ERROR_NO_KEY or ERROR_KEY_EXPIRED. It
 * is false for other codes, for other crypto errors, for a match three cause levels down, and for
 * an error built without a PlaybackException. The last test checks that the cause is kept as given
 * and that the DRM key takes part in equality.
 */
package com.elnetec.domain.feature.playback.exo.exception

import android.media.MediaCodec
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.drm.KeysExpiredException
import com.microsoft.clarity.ib.a
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerExceptionTest {

    /**
     * One request object is shared by every exception in these tests.
     */
    private val request = a("audiobook-1")

    /**
     * Builds the failure from a fixed message, the given cause and the given error code.
     */
    private fun playback(code: Int, cause: Throwable? = null) = PlaybackException("failed", cause, code)

    private fun crypto(code: Int) = MediaCodec.CryptoException(code, "crypto")

    @Test
    fun drmFailuresAreRecognisedByCodeAndByCauseUpToTwoLevels() {
        // The DRM error code alone is enough, with no cause.
        assertTrue(UnknownPlayerException(playback(PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED), request).isDrmRelated)
        // With an unspecified code, a KeysExpiredException one cause level down counts.
        assertTrue(UnknownPlayerException(playback(PlaybackException.ERROR_CODE_UNSPECIFIED, KeysExpiredException()), request).isDrmRelated)
        // Two levels down still counts, and ConnectionException applies the same check.
        assertTrue(
            ConnectionException(playback(PlaybackException.ERROR_CODE_UNSPECIFIED, RuntimeException(KeysExpiredException())), request).isDrmRelated
        )
        // A crypto error counts only for the codes checked here: NO_KEY directly, and KEY_EXPIRED
        // below it two levels deep.
        assertTrue(
            UnknownPlayerException(playback(PlaybackException.ERROR_CODE_UNSPECIFIED, crypto(MediaCodec.CryptoException.ERROR_NO_KEY)), request).isDrmRelated
        )
        assertTrue(
            UnknownPlayerException(
                playback(PlaybackException.ERROR_CODE_UNSPECIFIED, RuntimeException(crypto(MediaCodec.CryptoException.ERROR_KEY_EXPIRED))),
                request
            ).isDrmRelated
        )
    }

    @Test
    fun otherFailuresAreNotDrmRelated() {
        // An HTTP status failure is not about DRM, whatever exception type carries it.
        assertFalse(ResourceForbiddenPlayerException(playback(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS), request).isDrmRelated)
        // A CryptoException alone is not enough; INSUFFICIENT_OUTPUT_PROTECTION is not one of the
        // counted codes.
        assertFalse(
            UnknownPlayerException(
                playback(PlaybackException.ERROR_CODE_UNSPECIFIED, crypto(MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION)),
                request
            ).isDrmRelated
        )
        // deeper than two cause levels is not looked at
        assertFalse(
            UnknownPlayerException(
                playback(PlaybackException.ERROR_CODE_UNSPECIFIED, RuntimeException(RuntimeException(KeysExpiredException()))),
                request
            ).isDrmRelated
        )
        // This error is built from the request alone, so there is no cause to inspect.
        assertFalse(PositionDiscontinuitySourceError(request).isDrmRelated)
    }

    @Test
    fun failureKeepsItsCauseAndDrmKeyTakesPartInEquality() {
        val failure = playback(PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED)
        // The cause is the very object passed in, not a wrapped copy.
        assertSame(failure, CorruptedDownloadPlayerException(failure, request).cause)
        // The two exceptions differ only in their key, k1 against k2, and that alone makes them
        // unequal.
        assertNotEquals(PlayerDrmRelatedException(failure, request, "k1"), PlayerDrmRelatedException(failure, request, "k2"))
    }
}
