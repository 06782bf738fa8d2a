/*
 * Abstract base supplying an id, a self link and a storedAt date that defaults to construction
 * time.
 */
package com.elnetec.data.memory.entity.base

import com.microsoft.clarity.lo.b
import java.util.Date

abstract class HalBaseModel(
    var id: String = "",
    // timestamp
    var storedAt: Date = Date(),
    var linkSelf: String = ""
) : b() {
    /**
     * Each constant equals the name of its property.
     */
    companion object {
        const val ID = "id"
        const val STORED_AT = "storedAt"
        const val LINK_SELF = "linkSelf"
    }
}
