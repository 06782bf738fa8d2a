/*
 * Holds one audiobook's listening progress as milliseconds and an optional percentage, with sync
 * state and creation time, for the PlayProgress table.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.microsoft.clarity.f9.e
import com.microsoft.clarity.lo.b
import java.util.Date

/**
 * With the defaults, a new record starts as SYNCED with no syncedAt, and createdAt is set to when
 * the object is built.
 */
class PlayProgress(
    var audiobookId: String = "",
    var overallProgressInMs: Int = 0,
    var overallProgressPercent: Int? = null,
    override var syncState: SyncState = SyncState.SYNCED,
    override var syncedAt: Date? = null,
    var createdAt: Date = Date()
) : b(), e {


	/**
	 * These column names match the property names exactly.
	 */
	companion object {
		const val TABLE_NAME = "PlayProgress"
		const val AUDIOBOOK_ID = "audiobookId"
		const val OVERALL_PROGRESS_IN_MS = "overallProgressInMs"
		const val OVERALL_PROGRESS_PERCENT = "overallProgressPercent"
		const val SYNC_STATE = "syncState"
		const val SYNCED_AT = "syncedAt"
		const val CREATED_AT = "createdAt"
	}
}
