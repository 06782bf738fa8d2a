/*
 * Chains the sign-out steps into one Rx pipeline and returns its Disposable to the caller. Each
 * step starts only after the previous one succeeds. The work runs on io and the result is observed
 * on ui. Any failure is logged through Timber and skips the remaining steps, including the
 * account-change mark.
 */
package com.elnetec.presentation.screen.auth

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.ApiSession
import com.elnetec.data.api.request.RevokeSessionCommand
import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.storeUser
import com.microsoft.clarity.jc.mj
import com.microsoft.clarity.jc.zi
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Signs the user out (the account screen's elnetec://account/sign-out): the server revokes this device's session, the
 * stored token goes, and the anonymous sign-in of the catalog/country screen follows in the stored user's catalog; its
 * user is stored and the lists reload as after any account change.
 */
class SignOut(
    private val sp: SchedulersProvider,
    private val api: ApiService,
    private val session: ApiSession,
    private val loginInteractor: zi,
    private val appPrefs: AppPrefs,
) {
    /**
     * If the server refuses the revoke, the local token stays and nothing after it runs.
     */
    fun run(): Disposable = api.send(RevokeSessionCommand(session.deviceId))
        .andThen(Single.fromCallable {
            // The catalog id is read before the token rows are deleted and the session token is
            // cleared; an empty id reaches the sign-in as null.
            val catalogId = com.microsoft.clarity.ec.e().catalogId().orEmpty()
            (select from Token::class).s().queryList().forEach { it.delete() }
            session.token = null
            catalogId
        })
        .flatMap { catalogId -> loginInteractor.signIn(mj.of(catalogId.ifEmpty { null })) }
        .flatMap { api.getUser() }
        .map(::storeUser)
        .subscribeOn(sp.io()).observeOn(sp.ui())
        .subscribe({ appPrefs.accountChanged() }, Timber::e)
}
