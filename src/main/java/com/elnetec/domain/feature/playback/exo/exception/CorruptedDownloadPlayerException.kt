/*
 * PlayerException variant for a corrupted download, holding the PlaybackException and play request
 * as data-class fields.
 */
package com.elnetec.domain.feature.playback.exo.exception

import androidx.media3.common.PlaybackException
import com.microsoft.clarity.ib.a

data class CorruptedDownloadPlayerException(
    override val playbackException: PlaybackException,
    override val playRequest: a
) : PlayerException(playbackException, playRequest)
