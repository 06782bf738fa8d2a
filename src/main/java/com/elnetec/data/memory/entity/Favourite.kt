package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.microsoft.clarity.f9.e
import com.microsoft.clarity.lo.b
import java.util.Date

/**
 * A product marked as favourite, with its sync state towards the server.
 */
class Favourite(
    var productId: String = "",
    var createdAt: Date = Date(),
    override var syncState: SyncState = SyncState.SYNCED,
    override var syncedAt: Date? = null
) : b(), e
