/*
 * Authenticates anonymously with the requested catalog id and the session's device id, then keeps
 * the result.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.ApiSession
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.memory.entity.Token
import com.microsoft.clarity.prefs.CachePrefs
import com.raizlabs.android.dbflow.config.FlowManager
import io.reactivex.rxjava3.core.Single

/** Signs in anonymously; the token is stored and used from then on, and the device counts as registered. */
class zi(private val api: ApiService, private val session: ApiSession, private val cachePrefs: CachePrefs) {
    fun signIn(request: mj): Single<ApiToken> =
        api.authenticate(AuthenticateAnonymouslyCommand(request.catalogId, session.deviceId))
            .doOnSuccess {
                // Runs only on success, before downstream gets the token: saves its entity, sets
                // the session token, then records the device id as registered; an error changes
                // none of them.
                FlowManager.h(Token::class.java).save(it.toEntity())
                session.token = it
                cachePrefs.setRegisteredDeviceId(session.deviceId)
            }
}
