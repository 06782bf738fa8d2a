/*
 * Carries no PlaybackException, so its cause is null and isDrmRelated is always false.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.microsoft.clarity.ib.a

data class PositionDiscontinuitySourceError(
    override val playRequest: a
) : PlayerException(null, playRequest)
