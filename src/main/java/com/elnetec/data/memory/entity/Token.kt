/*
 * Holds a token, refresh id and expiry date, with constant table and column names.
 */
package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b
import java.util.Date

/**
 * By default, expiresAt is the time of construction.
 */
class Token(

        var token: String = "",
        var refreshId: String = "",
        var expiresAt: Date = Date()):b() {
    companion object {
        const val TABLE_NAME = "Token"
        const val TOKEN = "token"
        const val REFRESH_ID = "refreshId"
        const val EXPIRES_AT = "expiresAt"
    }
}
