/*
 * Turns a submitted form into the API request of its mode and reports the outcome to AuthView.
 * submit builds one Single<Unit> per DisplayMode, shows loading, and runs it through
 * applySchedulers and execute under the tag auth_submit. On success it records the account change
 * in AppPrefs before closing. A failure stops loading and shows the server's message from
 * errorMessageProvider. Only NORMAL sign-in and registration change local state, through store and
 * storeUser.
 */
package com.elnetec.presentation.screen.auth

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.ApiSession
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.request.ActivateKidsDeviceCommand
import com.elnetec.data.api.request.AddEmailCommand
import com.elnetec.data.api.request.AuthenticateCommand
import com.elnetec.data.api.request.ChangeEmailCommand
import com.elnetec.data.api.request.ChangePasswordCommand
import com.elnetec.data.api.request.RegisterUserCommand
import com.elnetec.data.api.request.RequestPasswordResetCommand
import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.storeUser
import com.elnetec.presentation.screen.auth.common.CredentialsLayout.DisplayMode
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.error.serverMessage
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import io.reactivex.rxjava3.core.Single

/**
 * Presenter of the auth screen: [submit] sends the command of the screen's mode (the e-mail mode adds one, or changes
 * the user's). A returned token becomes the session (stored in place of the old one) and its user the stored one; on
 * success the lists reload and the screen closes, a refusal shows the server's message.
 */
class AuthPresenter(
    sp: SchedulersProvider,
    private val api: ApiService,
    private val session: ApiSession,
    private val appPrefs: AppPrefs,
    private val errorMessageProvider: ErrorMessageProvider,
    private val activityNavigator: ActivityNavigator,
) : d<AuthView>(sp) {

    fun submit(args: AuthArgs, input: AuthInput) {
        // Every branch ends as Single<Unit> so all modes share the callbacks below; the
        // Completable commands get their Unit through toSingleDefault.
        val request: Single<Unit> = when (args.mode) {
            // Registration and sign-in both answer with a token, which is stored before the user
            // is fetched and stored; if fetching the user fails, the token has already been
            // replaced.
            DisplayMode.NORMAL -> api.authenticate(
                if (args.registration) RegisterUserCommand(input.login, input.password, input.terms, input.marketing)
                else AuthenticateCommand(session.deviceId, input.login, input.password, null, null)
            ).map(::store).flatMap { api.getUser() }.map { storeUser(it); Unit }
            DisplayMode.LOGIN_ONLY -> api.send(RequestPasswordResetCommand(input.login)).toSingleDefault(Unit)
            // The password field is labelled "new password" in this mode, the other one asks for the current one.
            DisplayMode.CHANGE_PASSWORD -> api.send(ChangePasswordCommand(input.password, input.newPassword)).toSingleDefault(Unit)
            // The user is fetched first to choose the command: with a null or empty e-mail
            // AddEmailCommand is sent, otherwise ChangeEmailCommand.
            DisplayMode.ADD_EMAIL -> api.getUser().flatMapCompletable { user ->
                api.send(if (user.email.isNullOrEmpty()) AddEmailCommand(input.email) else ChangeEmailCommand(input.email))
            }.toSingleDefault(Unit)
            DisplayMode.CODE -> api.send(ActivateKidsDeviceCommand(session.deviceId, input.code)).toSingleDefault(Unit)
            // Fails without any request, so the submit always ends on the error path.
            DisplayMode.SET_NEW_PASSWORD -> Single.error(UnsupportedOperationException("No command sets a password without the old one"))
        }
        // Loading is set before the request runs, which disables submit for its duration.
        dispatch { it.setLoading(true) }
        applySchedulers(request).execute("auth_submit", {
            // The account change is recorded before the screen is told to close.
            appPrefs.accountChanged()
            dispatch { it.close(args.mode) }
        }, { error ->
            dispatch { it.setLoading(false); it.showError(errorMessageProvider.serverMessage(error)) }
        })
    }

    /** The sign-in's link: the password reset. */
    fun openPasswordReset() = activityNavigator.openContainer(b.AUTH, b.authArgs(DisplayMode.LOGIN_ONLY))

    /**
     * Every stored Token row is deleted before the new one is saved, so only the new token
     * remains; the in-memory session then switches to it.
     */
    private fun store(token: ApiToken) {
        (select from Token::class).s().queryList().forEach { it.delete() }
        FlowManager.h(Token::class.java).save(token.toEntity())
        session.token = token
    }
}

/** What the form holds when submitted. */
class AuthInput(
    val login: String,
    val password: String,
    val newPassword: String,
    val email: String,
    val code: String,
    val terms: Boolean,
    val marketing: Boolean,
)
