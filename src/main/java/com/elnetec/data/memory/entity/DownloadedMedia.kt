package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b
import java.util.Date

/**
 * A downloaded media file: where it is stored and how big it is. legacyTrackFilePath is set for
 * files of the older audio cache.
 */
class DownloadedMedia(
    var mediaUri: String = "",
    var storagePath: String = "",
    var sizeInB: Long = 0L,
    var storedAt: Date = Date(),
    var legacyTrackFilePath: String? = null
) : b()
