package com.microsoft.clarity.ma

/** A product's download state: its [status], [percent] done, and whether its files are being removed. */
data class d(
    private val status: e?,
    private val percent: Float,
    private val isRemoving: Boolean,
    private val isFreeSpaceTooLow: Boolean,
    private val isAllDownloaded: Boolean,
    private val isPartlyDownloaded: Boolean,
) {
    fun b() = status
    fun e() = percent
    fun h() = isAllDownloaded
    fun j() = isPartlyDownloaded
    fun l() = isRemoving
    fun m() = isFreeSpaceTooLow
}
