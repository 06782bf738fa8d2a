/*
 * Connection-related player failure that keeps the PlaybackException and play request it wraps.
 */
package com.elnetec.domain.feature.playback.exo.exception

import androidx.media3.common.PlaybackException
import com.microsoft.clarity.ib.a

data class ConnectionException(
    override val playbackException: PlaybackException,
    override val playRequest: a
) : PlayerException(playbackException, playRequest)
