/*
 * Holds the token that the interceptor, the authenticator and SessionStarter share across threads.
 */
package com.elnetec.data.api

import com.elnetec.data.api.model.ApiToken

/**
 * The token that API calls carry, for the device it was issued to; null while signed out.
 */
class ApiSession(val deviceId: String) {
    @Volatile
    var token: ApiToken? = null
}
