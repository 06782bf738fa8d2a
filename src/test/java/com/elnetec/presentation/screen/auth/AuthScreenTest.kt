/*
 * Drives the auth, settings and e-mail forms through the account screen against a local API
 * server, checking both what the screens show and what the server's user record holds. openAuth
 * reaches the auth screen through the register header, by its button or by the clickable span in
 * its description. openFromAccount finds an account row whose only text is its label. signInWith
 * and signOut build on these helpers, so one test can switch accounts several times. settingsEmail
 * reopens the settings each time it is called, so it reads the e-mail that is stored.
 */
package com.elnetec.presentation.screen.auth

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.openList
import com.elnetec.presentation.screen.auth.common.CredentialsLayout
import com.elnetec.presentation.common.widget.FixedSwitchCompat
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout
import com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.waitFor
import com.elnetec.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The auth screen, opened from the account screen's register header. */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {

    /**
     * Kept as a plain Application; code that needs App casts it where it is used.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** The account screen and the auth screen its register header opens: [register] taps the button, else the link. */
    private fun openAuth(register: Boolean): Pair<FragmentActivity, FragmentActivity> {
        val account = openList("/screens/account")
        // single() throws unless exactly one register header row is present.
        val header = rows(account, RegisterHeaderLayout::class.java).single()
        // Scrolls to the top and idles the looper, so the header is laid out before it is tapped.
        account.findViewById<RecyclerView>(R.id.list_recycler).scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The button opens registration. The link path calls onClick on the description's one
        // ClickableSpan, and single() throws if the description has none or several.
        if (register) header.findViewById<TextView>(R.id.register_header_button).performClick()
        else header.findViewById<TextView>(R.id.register_header_description).let { description ->
            (description.text as android.text.Spanned).getSpans(0, description.length(), android.text.style.ClickableSpan::class.java)
                .single().onClick(description)
        }
        // The auth screen was started from the account activity, so its intent is popped from that
        // activity's shadow.
        return account to Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
    }

    /** Taps the account screen's row [label] and gives the screen it opens, when it [opens] one, else the account screen. */
    private fun openFromAccount(label: String, opens: Boolean = true): FragmentActivity {
        val account = openList("/screens/account")
        val list = account.findViewById<RecyclerView>(R.id.list_recycler)
        // waitFor repeats the whole scan until a row matches; texts must equal the label exactly,
        // so a row with any extra text is skipped.
        waitFor {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                (list.findViewHolderForAdapterPosition(position)?.itemView as? ScreenSectionItemSetsElementLayout)
                    ?.takeIf { texts(it) == listOf(label) }
            }
        }.findViewById<View>(R.id.item_sets_card).performClick()
        // Lets the click run: it either starts a screen or, for sign-out, acts in place.
        shadowOf(Looper.getMainLooper()).idle()
        // When no screen opens, the account screen is returned so the caller can check it.
        if (!opens) return account
        return Robolectric.buildActivity(ContainerActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
    }

    /**
     * Sets a field inside the credentials form; the validation asserts right after each call show
     * that the form checks input as soon as it changes.
     */
    private fun FragmentActivity.type(id: Int, text: String) =
        findViewById<CredentialsLayout>(R.id.auth_credentials).findViewById<TextView>(id).setText(text)

    /** Registration, then sign-out and sign-in again; the stored user is the signed-in account's, not the one stored first. */
    @Test
    fun registeringANewEmailSignsTheUserInAndTheRegisterHeaderGoesAndTheUserSignsOutAndInAgain() {
        val (account, auth) = openAuth(register = true)
        // The button path opens the form in register mode.
        assertEquals(app.getString(R.string.auth_title_register), auth.findViewById<TextView>(R.id.auth_title).text.toString())
        auth.type(R.id.credentials_login_input, "nowy@elnetec.test")
        auth.type(R.id.credentials_password_input, "haslo123")
        // Accepts the terms before submitting the registration.
        auth.findViewById<TextView>(R.id.auth_terms).performClick()
        auth.findViewById<TextView>(R.id.auth_submit).performClick()
        // The auth screen finishing is the sign of success.
        waitUntil { auth.isFinishing }
        // The register header leaves the account screen once the user is registered.
        waitUntil { rows(account, RegisterHeaderLayout::class.java).isEmpty() }
        // Asks the server directly, so the UI cannot hide a registration that did not happen.
        val user = (app as com.elnetec.App).let { (it.E0() as com.elnetec.AppComponent).apiService.getUser().blockingGet() }
        assertEquals("nowy@elnetec.test", user.email)
        assertFalse(user.is_anonymous)
        assertEquals("E-mail: nowy@elnetec.test", settingsEmail())
        // Signs out and in with a different account, then back, to check that settings always show
        // the current account's e-mail.
        signOut()
        signInWith("anna@elnetec.test", "secret123")
        assertEquals("E-mail: anna@elnetec.test", settingsEmail())
        signOut()
        signInWith("nowy@elnetec.test", "haslo123")
        assertEquals("E-mail: nowy@elnetec.test", settingsEmail())
    }

    @Test
    fun signingInWithAWrongPasswordShowsTheServersError() {
        // The link path opens the form in sign-in mode.
        val (_, auth) = openAuth(register = false)
        auth.type(R.id.credentials_login_input, "anna@elnetec.test")
        auth.type(R.id.credentials_password_input, "wrong-password")
        auth.findViewById<TextView>(R.id.auth_submit).performClick()
        val error = auth.findViewById<TextView>(R.id.auth_error)
        waitUntil { error.isShown }
        // The server's error text is shown as is, and the screen stays open.
        assertEquals("Invalid credentials", error.text.toString())
        assertFalse(auth.isFinishing)
    }

    @Test
    fun theFormRefusesAnEmptyEmailAndAShortPasswordAndKeepsSubmitDisabled() {
        val (_, auth) = openAuth(register = false)
        val submit = auth.findViewById<TextView>(R.id.auth_submit)
        // An address with nothing after @ is malformed, and 12345 is too short, so both wrappers
        // show an error and submit stays off.
        auth.type(R.id.credentials_login_input, "anna@")
        auth.type(R.id.credentials_password_input, "12345")
        val form = auth.findViewById<CredentialsLayout>(R.id.auth_credentials)
        assertEquals(app.getString(R.string.validation_email_malformed), form.findViewById<TextInputLayout>(R.id.credentials_login_wrapper).error)
        assertEquals(app.getString(R.string.validation_password_short), form.findViewById<TextInputLayout>(R.id.credentials_password_wrapper).error)
        assertFalse(submit.isEnabled)
        // Clearing the e-mail gives the empty-field message, not the malformed one.
        auth.type(R.id.credentials_login_input, "")
        assertEquals(app.getString(R.string.validation_email_empty), form.findViewById<TextInputLayout>(R.id.credentials_login_wrapper).error)
        auth.type(R.id.credentials_login_input, "anna@elnetec.test")
        auth.type(R.id.credentials_password_input, "secret123")
        // A valid address and a long enough password enable submit.
        assertTrue(submit.isEnabled)
        // A mode that asks for the new password, still empty, disables it again.
        form.displayMode = CredentialsLayout.DisplayMode.CHANGE_PASSWORD
        assertFalse(submit.isEnabled)
    }

    /**
     * Getter, so each call reaches the component's current apiService.
     */
    private val api get() = (app as com.elnetec.App).let { (it.E0() as com.elnetec.AppComponent).apiService }

    private fun signInWith(email: String, password: String) {
        // Uses the link path, which opens sign-in mode rather than registration.
        val auth = openAuth(register = false).second
        auth.type(R.id.credentials_login_input, email)
        auth.type(R.id.credentials_password_input, password)
        auth.findViewById<TextView>(R.id.auth_submit).performClick()
        // Finishing means the server accepted the credentials.
        waitUntil { auth.isFinishing }
    }

    /** The settings screen's e-mail line, once loaded. */
    private fun settingsEmail() = openFromAccount("Ustawienia konta").findViewById<TextView>(R.id.settings_email)
        .let { email -> waitFor { email.text.toString().takeIf { it.isNotEmpty() } } }

    private fun signOut() {
        // The sign-out row opens no screen, so opens is false.
        val account = openFromAccount("Wyloguj się", opens = false)
        // The register header comes back after sign-out.
        waitUntil { rows(account, RegisterHeaderLayout::class.java).isNotEmpty() }
        // The server's session after sign-out is anonymous.
        assertTrue(api.getUser().blockingGet().is_anonymous)
    }

    /** The consents and content languages, kept by the server and shown again when the settings open anew. */
    @Test
    fun theSettingsKeepTheConsentsAndLanguages() {
        signInWith("anna@elnetec.test", "secret123")
        val settings = openFromAccount("Ustawienia konta")
        val languages = settings.findViewById<android.view.ViewGroup>(R.id.settings_languages)
        // The three language choices load from the server before any is tapped.
        waitUntil { languages.childCount == 3 }
        settings.findViewById<FixedSwitchCompat>(R.id.settings_marketing).performClick()
        // Each toggle is confirmed on the server before the next tap, so the updates do not
        // overlap.
        waitUntil { api.getUser().blockingGet().marketing_consent }
        settings.findViewById<FixedSwitchCompat>(R.id.settings_push_marketing).performClick()
        waitUntil { api.getUser().blockingGet().push_marketing_consent }
        (0 until languages.childCount).map { languages.getChildAt(it) as CheckBox }.single { it.text == "English" }.performClick()
        waitUntil { "en" in api.getUser().blockingGet().preferred_languages }

        // A new settings screen shows what the server kept, not what the first screen had.
        val again = openFromAccount("Ustawienia konta")
        val checked = again.findViewById<android.view.ViewGroup>(R.id.settings_languages)
        waitUntil { checked.childCount == 3 }
        // The expected pattern of checked boxes after English is added; the third box stays
        // unchecked.
        assertEquals(listOf(true, true, false), (0 until 3).map { (checked.getChildAt(it) as CheckBox).isChecked })
        assertTrue(again.findViewById<FixedSwitchCompat>(R.id.settings_marketing).isChecked)
        assertTrue(again.findViewById<FixedSwitchCompat>(R.id.settings_push_marketing).isChecked)
    }

    @Test
    fun theEmailChangeRefusesAnEmptyFieldAndATakenEmailAndIsStored() {
        signInWith("anna@elnetec.test", "secret123")
        val form = openFromAccount("E-mail")
        val credentials = form.findViewById<CredentialsLayout>(R.id.auth_credentials)
        // An empty field shows the empty message and keeps submit disabled.
        form.type(R.id.credentials_email_input, "")
        assertEquals(app.getString(R.string.validation_email_empty),
            credentials.findViewById<TextInputLayout>(R.id.credentials_email_wrapper).error)
        assertFalse(form.findViewById<TextView>(R.id.auth_submit).isEnabled)
        // Registers another e-mail through the API, so that address is already taken.
        api.send(com.elnetec.data.api.request.RegisterUserCommand("ewa@elnetec.test", "haslo123", true, false)).blockingAwait()
        form.type(R.id.credentials_email_input, "ewa@elnetec.test")
        form.findViewById<TextView>(R.id.auth_submit).performClick()
        val error = form.findViewById<TextView>(R.id.auth_error)
        waitUntil { error.isShown }
        // The server refuses the taken e-mail, and its message is shown.
        assertEquals("E-mail taken", error.text.toString())
        form.type(R.id.credentials_email_input, "anna.nowak@elnetec.test")
        form.findViewById<TextView>(R.id.auth_submit).performClick()
        waitUntil { form.isFinishing }
        // A free address is accepted, and the reopened settings show it.
        assertEquals("E-mail: anna.nowak@elnetec.test", settingsEmail())
    }
}
