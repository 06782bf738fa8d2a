/*
 * Holds process-wide debug flags as mutable static fields, each with a read function, plus a check
 * of the system animation setting. Before API 26, ValueAnimator lacks areAnimatorsEnabled, so
 * animations are then always reported as enabled.
 */
package com.microsoft.clarity.r9

import android.animation.ValueAnimator
import android.os.Build

/**
 * The app's debug switches.
 */
class c {
    /**
     * JvmStatic gives Java callers static accessors. Each flag is plain global state that starts
     * false in every new process.
     */
    companion object {
        /** Logs the URL of each failed API call; off unless switched on. */
        @JvmStatic
        var networkLogs = false

        fun isNetworkLogsOn(): Boolean = networkLogs

        /** Lets the product grids share one pool of item views; off unless switched on. */
        @JvmStatic
        var viewPoolSharing = false

        fun isViewPoolSharingOn(): Boolean = viewPoolSharing

        /** Logs each image model that Glide turns into a URL; off unless switched on. */
        @JvmStatic
        var glideLogs = false

        fun isGlideLogsOn(): Boolean = glideLogs

        /** Whether the system plays animations (the animator duration scale isn't 0). */
        fun areAnimationsEnabled(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled()

        /** Logs the download service's start and end; off unless switched on. */
        @JvmStatic
        var downloadLogs = false

        fun isDownloadLogsOn(): Boolean = downloadLogs

        /** Logs the view models' loads and page changes; off unless switched on. */
        @JvmStatic
        var viewModelLogs = false
        fun isViewModelLogsOn(): Boolean = viewModelLogs
    }
}
