package com.microsoft.clarity.r9

/**
 * The app's debug switches.
 */
class c {
    companion object a {
        /** Logs the URL of each failed API call; off unless switched on. */
        @JvmStatic
        var networkLogs = false

        fun v(): Boolean = networkLogs

        /** Lets the product grids share one pool of item views; off unless switched on. */
        @JvmStatic
        var viewPoolSharing = false

        fun a0(): Boolean = viewPoolSharing

        /** Logs the download service's start and end; off unless switched on. */
        @JvmStatic
        var downloadLogs = false

        fun g(): Boolean = downloadLogs
    }
}
