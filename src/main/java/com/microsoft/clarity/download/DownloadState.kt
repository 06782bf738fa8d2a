/*
 * Models download states as singleton objects plus one data class that compares by its fields;
 * ProductDownloads builds RequirementsNotMet only with isBlocking set to true.
 */
package com.microsoft.clarity.download

import androidx.annotation.StringRes

/** The state of the user's downloads. */
sealed class DownloadState {
    object Idle : DownloadState()
    object Downloading : DownloadState()
    object Completed : DownloadState()
    object Stopped : DownloadState()

    /** Downloads wait for a requirement (network, storage) that [messageResId] names; [isBlocking] when none can go on. */
    data class RequirementsNotMet(val isBlocking: Boolean, @StringRes val messageResId: Int) : DownloadState()
}
