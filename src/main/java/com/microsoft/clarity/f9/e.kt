/*
 * Declares the sync bookkeeping a stored row carries: its sync state and its last sync time.
 */
package com.microsoft.clarity.f9

import com.elnetec.data.memory.entity.enums.SyncState
import java.util.Date

/**
 * A stored row that is synced with the server.
 */
interface e {
    var syncState: SyncState
    var syncedAt: Date?
}
