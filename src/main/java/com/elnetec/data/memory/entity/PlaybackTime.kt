/*
 * Records one playback session of an audiobook for the PlaybackTime table: start and stop
 * positions in seconds, media version, listening time, offline and license details, and sync
 * state.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.microsoft.clarity.f9.e
import com.microsoft.clarity.lo.b
import java.util.Date

class PlaybackTime(
	var audiobookId: String = "",
	var startedAtInS: Int = 0,
	var stoppedAtInS: Int = 0,
	var mediaVersion: String = "",
	var isUnfinished: Boolean = false,
	var isFinishedWithoutPause: Boolean? = false,
	var listeningTimeInMs: Int? = null,
	var isOfflinePlayback: Boolean? = null,
	var licenseChannel: String? = null,
	var createdAtInMs: Long? = null,
	override var syncState: SyncState = SyncState.SYNCED,
	override var syncedAt: Date? = null,
	) : b(), e {

	/**
	 * Lazy, so this is computed on first read and cached; later edits to the positions are
	 * ignored. Negative spans clamp to 0, e.g. start 120 and stop 90 gives 0.
	 */
	val durationInS by lazy { (stoppedAtInS - startedAtInS).coerceAtLeast(0) }

	companion object {
		const val TABLE_NAME = "PlaybackTime"
		const val AUDIOBOOK_ID = "audiobookId"
		const val STARTED_AT_IN_S = "startedAtInS"
		const val STOPPED_AT_IN_S = "stoppedAtInS"
		const val MEDIA_VERSION = "mediaVersion"
		/**
		 * The column name differs from the property isUnfinished.
		 */
		const val UNFINISHED = "unfinished"
		const val IS_FINISHED_WITHOUT_PAUSE = "isFinishedWithoutPause"
		const val LISTENING_TIME_IN_MS = "listeningTimeInMs"
		const val IS_OFFLINE_PLAYBACK = "isOfflinePlayback"
		const val LICENSE_CHANNEL = "licenseChannel"
		/**
		 * Named createdAt, while the property is createdAtInMs.
		 */
		const val CREATED_AT = "createdAt"
		const val SYNC_STATE = "syncState"
		const val SYNCED_AT = "syncedAt"
	}
}
