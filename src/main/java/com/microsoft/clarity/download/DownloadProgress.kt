package com.microsoft.clarity.download

/** The progress of the user's downloads: their [state], the [percent] done and its text, and whether free space runs low. */
data class DownloadProgress(
    val state: DownloadState?,
    val percent: Float,
    val progressText: String,
    val isFreeSpaceMarginTooLow: Boolean,
)
