/*
 * A record is either synced or not yet synced after an update or a removal.
 */
package com.elnetec.data.memory.entity.enums

enum class SyncState {
    SYNCED,
    UNSYNCED_UPDATED,
    UNSYNCED_REMOVED,
}
