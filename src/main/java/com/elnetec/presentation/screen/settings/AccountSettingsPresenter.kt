/*
 * Loads the user and the offered content languages together, marks each language checked when its
 * code is among the user's preferred ones, and hands both to the view. Each consent toggle or
 * language change sends one command to the API and, on success, reruns the whole load, so the
 * screen shows what the server now holds. Any failure, of the load or of a command, becomes the
 * server's message shown through the view.
 */
package com.elnetec.presentation.screen.settings

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.request.ChangePreferredLangsCommand
import com.elnetec.data.api.request.DisableMarketingConsentCommand
import com.elnetec.data.api.request.DisablePushMarketingConsentCommand
import com.elnetec.data.api.request.EnableMarketingConsentCommand
import com.elnetec.data.api.request.EnablePushMarketingConsentCommand
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.ContentLangAndCheckState
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.storeUser
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.error.serverMessage
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider

/** The account's settings screen as its presenter sees it. */
interface AccountSettingsView : com.microsoft.clarity.nm.f {
    /**
     * Gets every offered language, each with whether the user prefers it.
     */
    fun setUser(user: User, langs: List<ContentLangAndCheckState>)
    fun showError(message: String)
}

/**
 * Presenter of the account's settings: the stored user (read from the API and stored) with the content languages the
 * server offers, each checked when the user prefers it; each change sends its command and the screen reloads, a
 * refusal shows the server's message.
 */
class AccountSettingsPresenter(
    sp: SchedulersProvider,
    private val api: ApiService,
    private val errorMessageProvider: ErrorMessageProvider,
) : d<AccountSettingsView>(sp) {

    /**
     * Both requests must succeed for the screen to update; if either fails, showError gets the
     * error. Example: preferred {"pl"} with pl and en offered gives pl checked and en unchecked.
     */
    fun load() = applySchedulers(api.getUser().map(::storeUser).zipWith(api.getContentLangs()
        .map { langs -> ContentLangs(langs.map { ContentLang(it.native_name, it.code) }) }) { user, offered ->
        user to offered.langs.map { ContentLangAndCheckState(it, it.iso in user.preferredLangIsos) }
    }).execute("settings_load", { (user, langs) -> dispatch { it.setUser(user, langs) } }, ::showError)

    fun setMarketingConsent(on: Boolean) = send(if (on) EnableMarketingConsentCommand() else DisableMarketingConsentCommand())

    fun setPushMarketingConsent(on: Boolean) =
        send(if (on) EnablePushMarketingConsentCommand() else DisablePushMarketingConsentCommand())

    /** Saves the checked ones of [langs] as the preferred languages. */
    fun setLangs(langs: List<ContentLangAndCheckState>) =
        send(ChangePreferredLangsCommand(langs.filter { it.isChecked }.map { it.contentLang.iso }.toSet()))

    /**
     * The API's completion becomes a Single of Unit so it runs through execute like the load;
     * success reloads the screen rather than patching the shown state.
     */
    private fun send(command: Any) =
        applySchedulers(api.send(command).toSingleDefault(Unit)).execute("settings_command", { load() }, ::showError)

    private fun showError(error: Throwable) {
        val message = errorMessageProvider.serverMessage(error)
        dispatch { it.showError(message) }
    }
}
