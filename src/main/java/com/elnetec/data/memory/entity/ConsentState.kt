/*
 * Holds the user's consent record (the consent strings, the decision date, whether the backend
 * copy is outdated, and sync bookkeeping), with string constants naming its table and fields.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.microsoft.clarity.f9.e
import com.microsoft.clarity.lo.b
import java.util.Date

data class ConsentState(

    var primaryKey: String = FIXED_PRIMARY_KEY,

    var consentString: String? = null,

    var wpDataProtectionString: String? = null,

    /**
     * User's decision date
     */
    var consentDate: Date? = null,

    var isOutdatedOnBackend: Boolean = false,

    override var syncState: SyncState = SyncState.SYNCED,
    override var syncedAt: Date? = null,

) : b(), e {

    companion object {

        const val TABLE_NAME = "ConsentState"

        /**
         * Default for primaryKey, so every instance built without an explicit key shares this one
         * key.
         */
        const val FIXED_PRIMARY_KEY = "fixedPrimaryKey"
        const val PRIMARY_KEY = "primaryKey"

        const val CONSENT_STRING = "consentString"
        const val WP_DATA_PROTECTION_STRING = "wpDataProtectionString"
        const val DECISION_DATE = "decisionDate"
        const val IS_OUTDATED_ON_BACKEND = "isOutdatedOnBackend"

        const val SYNC_STATE = "syncState"
        const val SYNCED_AT = "syncedAt"
    }
}
