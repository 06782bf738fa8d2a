/*
 * Splits milliseconds into hours, minutes and seconds by integer division, dropping any leftover
 * milliseconds.
 */
package com.microsoft.clarity.time

import java.util.Locale

/** Formats player times given in milliseconds. */
object TimeFormatter {
    /** [time] as "m:ss", or "h:mm:ss" when [total] reaches an hour. */
    fun formatProgress(time: Int, total: Int): String {
        val seconds = time / 1000
        // The hour form depends on total, not on time: time 125_000 gives "0:02:05" with total
        // 4_000_000, and "2:05" with total 200_000.
        return if (total >= 3_600_000) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        }
    }
}
