package com.microsoft.clarity.bb

import android.support.v4.media.session.PlaybackStateCompat

/** The player's state as the media session tells it. */
data class PlayState(val playbackStateCompat: PlaybackStateCompat)
