/*
 * Small text and resource helpers. Object c wraps the whole-pixel dimension lookup and legacy-mode
 * HTML parsing, and formatBytes turns a byte count into one-decimal text with a decimal prefix.
 */
package com.microsoft.clarity.yg

import android.content.Context
import android.text.Spanned
import androidx.annotation.DimenRes
import androidx.core.text.HtmlCompat
import java.util.Locale

/** Resource and text helpers called under this name only; the others are in `extensions`. */
object c {

    /** A dimension resource in whole pixels. */
    fun dimensionPixelSize(context: Context, @DimenRes dimenResId: Int): Int = context.resources.getDimensionPixelSize(dimenResId)

    /** Parses HTML into styled text. */
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** A size in bytes as text with a decimal unit, e.g. 12_300_000 gives "12.3 MB". */
fun formatBytes(bytes: Long): String {
    // Under 1000 bytes the count is printed whole, with no decimal.
    if (bytes < 1000) return "$bytes B"
    var value = bytes.toDouble()
    // Starts at -1 so the first division lands on index 0, the k prefix. The loop always runs at
    // least once here, because bytes is at least 1000.
    var unit = -1
    // The loop stops at the last prefix, so 5_000_000_000_000_000 bytes reads "5000.0 TB" instead
    // of running past the string.
    while (value >= 1000 && unit < SIZE_UNITS.lastIndex) {
        value /= 1000
        unit++
    }
    return String.format(Locale.getDefault(), "%.1f %sB", value, SIZE_UNITS[unit])
}

private const val SIZE_UNITS = "kMGT"
