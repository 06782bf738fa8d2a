/*
 * Formats dates, durations and prices into display text. It uses string resources for durations
 * and spans for the colour and strike-through of prices.
 */
package com.microsoft.clarity.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import com.elnetec.R
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.concurrent.TimeUnit

/** The date relative to now, e.g. "3 days ago". */
fun Date.formatDate(formatter: PrettyTime): String = formatter.format(this)

/** A duration as hours and minutes, minutes, or (under a minute) seconds, e.g. "1 h 5 min". */
fun formatDuration(duration: Long, context: Context, unit: TimeUnit = TimeUnit.MINUTES): String {
    // The conversion truncates. For example, 90 with unit SECONDS gives 1 minute, so the text
    // shows minutes only and drops the 30 seconds.
    val minutes = unit.toMinutes(duration)
    return when {
        // For example, 125 minutes gives 2 for the hours and 5 for the minutes.
        minutes >= 60 -> context.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60)
        minutes > 0 -> context.getString(R.string.duration_minutes, minutes)
        else -> context.getString(R.string.duration_seconds, unit.toSeconds(duration))
    }
}

/**
 * A price in the colour [colorResId]. With [hasDiscount] and a [discount] price, the regular price
 * is struck through and followed by the discount price.
 */
fun formatPrice(
    context: Context,
    price: String?,
    discount: String?,
    @ColorRes colorResId: Int,
    hasDiscount: Boolean
): CharSequence {
    val colorSpan = ForegroundColorSpan(context.color(colorResId))
    val text = SpannableStringBuilder()
    // Without a discount price the regular price is shown in colour, even when hasDiscount is
    // true.
    if (hasDiscount && discount != null) {
        // A null price becomes an empty string, so a discount alone still renders, with a leading
        // space.
        text.append(price.orEmpty(), StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(' ')
        text.append(discount, colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        text.append(price.orEmpty(), colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
