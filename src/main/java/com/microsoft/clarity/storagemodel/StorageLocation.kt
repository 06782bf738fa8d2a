package com.microsoft.clarity.storagemodel

import java.io.File

/** One storage the app can keep its files in: its root [file] and its [type]. */
data class StorageLocation(val file: File, val type: StorageType) {

    /** The absolute path of [file]. */
    val path: String get() = file.absolutePath
}
