/*
 * Declares the injection of the playback service.
 */
package com.microsoft.clarity.bb

import com.elnetec.domain.feature.playback.PlaybackService

/** Injector of the playback service. */
interface y {
    fun a(service: PlaybackService)
}
