/*
 * Each entry pairs a fixed id string with the string resource of its visible name, so the name can
 * be translated while the id stays the same.
 */
package com.microsoft.clarity.ta

import androidx.annotation.StringRes
import com.elnetec.R

/** The app's notification channels: id and the name shown in the system settings. */
enum class a(val channelId: String, @StringRes val channelNameResId: Int) {
    DOWNLOAD("download", R.string.notification_channel_download),
    PLAYBACK("playback", R.string.notification_channel_playback),
    MESSAGES("messages", R.string.notification_channel_messages),
}
