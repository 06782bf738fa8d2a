package com.elnetec.data.api

import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.memory.entity.Token
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.elnetec.data.api.model.ApiToken
import io.reactivex.rxjava3.core.Completable

/**
 * Gives [session] a token at the app's start: the stored one, else an anonymous sign-in to the visitor's
 * catalog, which is stored.
 */
class SessionStarter(private val api: ApiService, private val session: ApiSession) {

    fun start(): Completable = Completable.defer {
        if (session.token != null) return@defer Completable.complete()
        val stored = (select from Token::class).s().p()
        if (stored != null) {
            session.token = ApiToken(stored.token, stored.refreshId, stored.expiresAt)
            Completable.complete()
        } else {
            api.getVisitor()
                .flatMap { api.authenticate(AuthenticateAnonymouslyCommand(it.catalog_id, session.deviceId)) }
                .doOnSuccess {
                    FlowManager.h(Token::class.java).save(it.toEntity())
                    session.token = it
                }
                .ignoreElement()
        }
    }
}
