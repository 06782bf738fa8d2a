/*
 * Injection entry point for the background download service.
 */
package com.microsoft.clarity.hb

import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService

/** Injector of the download service. */
interface t {
    fun b(service: ExoDownloadService)
}
