package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b

/**
 * One file of an AudioFiles container, with its stream and download links.
 */
class AudioFile(
    var id: String = "",
    var durationInMs: Long = 0L,
    var sizeInB: Long = 0L,
    var linkStream: String = "",
    var linkFile: String = "",
    var fkAudioFiles: AudioFiles? = null
) : b()
