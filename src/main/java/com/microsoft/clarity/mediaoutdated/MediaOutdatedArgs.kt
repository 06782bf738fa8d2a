package com.microsoft.clarity.mediaoutdated

/** An outdated download's row: the [id] (media URI) of its files. */
data class MediaOutdatedArgs(val id: String)
