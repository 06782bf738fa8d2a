/*
 * Groups a list of audio files with table-of-contents items, a total byte size, a sample length,
 * and optional intro-end and outro-start offsets in milliseconds.
 */
package com.elnetec.data.api.model

class ApiAudioFiles(
        var id: String = "",
        var size_in_bytes: Long = 0,
        var sample_duration_in_ms: Int = 0,
        var files: MutableList<ApiAudioFile> = mutableListOf(),
        var toc: MutableList<ApiTocItem> = mutableListOf(),
        var intro_stops_at_ms: Int? = null,
        var outro_starts_at_ms: Int? = null
)
