package com.elnetec.presentation.screen.auth

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.openList
import com.elnetec.presentation.screen.auth.common.CredentialsLayout
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout
import com.elnetec.rows
import com.elnetec.signIn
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
        val header = rows(account, RegisterHeaderLayout::class.java).single()
        account.findViewById<RecyclerView>(R.id.list_recycler).scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        if (register) header.findViewById<TextView>(R.id.register_header_button).performClick()
        else header.findViewById<TextView>(R.id.register_header_description).let { description ->
            (description.text as android.text.Spanned).getSpans(0, description.length(), android.text.style.ClickableSpan::class.java)
                .single().onClick(description)
        }
        return account to Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
    }

    private fun FragmentActivity.type(id: Int, text: String) =
        findViewById<CredentialsLayout>(R.id.auth_credentials).findViewById<TextView>(id).setText(text)

    @Test
    fun registeringANewEmailSignsTheUserInAndTheRegisterHeaderGoes() {
        val (account, auth) = openAuth(register = true)
        assertEquals(app.getString(R.string.auth_title_register), auth.findViewById<TextView>(R.id.auth_title).text.toString())
        auth.type(R.id.credentials_login_input, "nowy@elnetec.test")
        auth.type(R.id.credentials_password_input, "haslo123")
        auth.findViewById<TextView>(R.id.auth_terms).performClick()
        auth.findViewById<TextView>(R.id.auth_submit).performClick()
        waitUntil { auth.isFinishing }
        waitUntil { rows(account, RegisterHeaderLayout::class.java).isEmpty() }
        val user = (app as com.elnetec.App).let { (it.E0() as com.elnetec.AppComponent).apiService.getUser().blockingGet() }
        assertEquals("nowy@elnetec.test", user.email)
        assertFalse(user.is_anonymous)
    }

    @Test
    fun signingInWithAWrongPasswordShowsTheServersError() {
        val (_, auth) = openAuth(register = false)
        auth.type(R.id.credentials_login_input, "anna@elnetec.test")
        auth.type(R.id.credentials_password_input, "wrong-password")
        auth.findViewById<TextView>(R.id.auth_submit).performClick()
        val error = auth.findViewById<TextView>(R.id.auth_error)
        waitUntil { error.isShown }
        assertEquals("Invalid credentials", error.text.toString())
        assertFalse(auth.isFinishing)
    }

    @Test
    fun theFormRefusesAnEmptyEmailAndAShortPasswordAndKeepsSubmitDisabled() {
        val (_, auth) = openAuth(register = false)
        val submit = auth.findViewById<TextView>(R.id.auth_submit)
        auth.type(R.id.credentials_login_input, "anna@")
        auth.type(R.id.credentials_password_input, "12345")
        val form = auth.findViewById<CredentialsLayout>(R.id.auth_credentials)
        assertEquals(app.getString(R.string.validation_email_malformed), form.findViewById<TextInputLayout>(R.id.credentials_login_wrapper).error)
        assertEquals(app.getString(R.string.validation_password_short), form.findViewById<TextInputLayout>(R.id.credentials_password_wrapper).error)
        assertFalse(submit.isEnabled)
        auth.type(R.id.credentials_login_input, "")
        assertEquals(app.getString(R.string.validation_email_empty), form.findViewById<TextInputLayout>(R.id.credentials_login_wrapper).error)
        auth.type(R.id.credentials_login_input, "anna@elnetec.test")
        auth.type(R.id.credentials_password_input, "secret123")
        assertTrue(submit.isEnabled)
    }
}
