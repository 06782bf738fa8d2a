/*
 * Loads the stored token into the shared session when the callable runs, on whatever scheduler the
 * subscriber picks, and reports whether calls will now carry a token.
 */
package com.elnetec.data.api

import com.elnetec.data.memory.entity.Token
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.elnetec.data.api.model.ApiToken
import io.reactivex.rxjava3.core.Single

/**
 * Gives [session] the stored token at the app's start. Until a sign-in stores one (the catalog/country
 * screen signs in), there is none.
 */
class SessionStarter(private val session: ApiSession) {

    /** Whether a session is open now. */
    fun start(): Single<Boolean> = Single.fromCallable {
        // A token already in the session is kept; the store is read only when the session has
        // none.
        if (session.token == null) {
            (select from Token::class).s().p()?.let { session.token = ApiToken(it.token, it.refreshId, it.expiresAt) }
        }
        // False when nothing was stored, so the caller starts signed out.
        session.token != null
    }
}
