/*
 * Describes one request that saves playback time. It passes the name "SavePlaybackTime" to
 * BaseCommand and carries the audiobook, the media, and the start and stop values.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * The four nullable fields may be left null.
 */
data class SavePlaybackTimeCommand(val audiobook_id: String,
                                   val started_at: Int,
                                   val stopped_at: Int,
                                   val listening_time_ms: Int?,
                                   val is_offline_playback: Boolean?,
                                   val media_id: String,
                                   val played_at: String?,
                                   val license_channel: String?) : BaseCommand("SavePlaybackTime")
