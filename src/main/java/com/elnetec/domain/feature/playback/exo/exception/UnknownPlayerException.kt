/*
 * PlayerException variant for unclassified failures, wrapping the PlaybackException and the play
 * request.
 */
package com.elnetec.domain.feature.playback.exo.exception

import androidx.media3.common.PlaybackException
import com.microsoft.clarity.ib.a

data class UnknownPlayerException(
    override val playbackException: PlaybackException,
    override val playRequest: a
) : PlayerException(playbackException, playRequest)
