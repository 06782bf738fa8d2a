/*
 * An immutable value for a product's download progress. Every field is private and is read through
 * a function of the same name, so callers see methods rather than properties. The optional fields
 * default to not paused, empty count text and zero of zero bytes.
 */
package com.microsoft.clarity.ma

/**
 * A product's download state: its [status] (null when nothing is downloaded), [percent] done, whether its files are
 * being removed, whether free space is too low for the rest, whether they are all or partly downloaded, whether the
 * download is paused, the [countText] of files done, and the bytes [downloadedBytes] of [totalBytes].
 */
data class d(
    private val status: e?,
    private val percent: Float,
    private val isRemoving: Boolean,
    private val isFreeSpaceTooLow: Boolean,
    private val isAllDownloaded: Boolean,
    private val isPartlyDownloaded: Boolean,
    private val isPaused: Boolean = false,
    private val countText: String = "",
    private val downloadedBytes: Long = 0,
    private val totalBytes: Long = 0,
) {
    fun status() = status
    fun downloadedBytes() = downloadedBytes
    fun totalBytes() = totalBytes
    fun percent() = percent
    fun countText() = countText
    fun isAllDownloaded() = isAllDownloaded
    fun isPartlyDownloaded() = isPartlyDownloaded
    fun isPaused() = isPaused
    fun isRemoving() = isRemoving
    fun isFreeSpaceTooLow() = isFreeSpaceTooLow
}
