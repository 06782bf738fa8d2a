/*
 * PlayerException variant that also carries a key ID string alongside the PlaybackException and
 * play request.
 */
package com.elnetec.domain.feature.playback.exo.exception

import androidx.media3.common.PlaybackException
import com.microsoft.clarity.ib.a

data class PlayerDrmRelatedException(
    override val playbackException: PlaybackException,
    override val playRequest: a,
    val keyId: String
) : PlayerException(playbackException, playRequest)
