/*
 * Hosts the credentials form for every auth mode and passes submissions to AuthPresenter, which
 * answers through the AuthView methods. onViewCreated injects the presenter, reads the saved
 * AuthArgs and sets the form and the consent boxes for the mode. It attaches the presenter last,
 * after every listener exists. onDestroyView detaches the presenter and disposes the
 * submit-enabled subscription.
 */
package com.elnetec.presentation.screen.auth

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.elnetec.R
import com.elnetec.presentation.screen.auth.common.CredentialsLayout
import com.elnetec.presentation.screen.auth.common.CredentialsLayout.DisplayMode
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.nm.f
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.parcelize.Parcelize

/** The auth screen's arguments: the form's [mode]; in NORMAL mode, a [registration] rather than a sign-in. */
@Parcelize
data class AuthArgs(val mode: DisplayMode, val registration: Boolean = false) : Parcelable

/** The auth screen as its presenter sees it. */
interface AuthView : f {
    fun setLoading(loading: Boolean)
    fun showError(message: String)
    fun close(mode: DisplayMode)
}

/**
 * The auth screen: the credentials form in the mode of its [AuthArgs], with the registration's consents or the sign-in's
 * reset link, and a submit button enabled while the form is valid.
 */
class AuthFragment : Fragment(R.layout.fragment_auth), HasArgs<AuthArgs>, AuthView {

    /** Fills the screen's presenter. */
    interface Injector {
        fun inject(fragment: AuthFragment)
    }

    lateinit var presenter: AuthPresenter

    private var submitEnabled: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come first, because the listeners and attachView below use the lateinit
        // presenter.
        com.microsoft.clarity.xo.b.a(requireContext(), Injector::class.java).inject(this)
        // Throws if the screen was opened without AuthArgs.
        val args = getSavedArgs()!!
        val credentials = view.findViewById<CredentialsLayout>(R.id.auth_credentials)
        val terms = view.findViewById<CheckBox>(R.id.auth_terms)
        val marketing = view.findViewById<CheckBox>(R.id.auth_marketing)
        val submit = view.findViewById<Button>(R.id.auth_submit)
        credentials.displayMode = args.mode
        view.findViewById<TextView>(R.id.auth_title).setText(titleOf(args))
        terms.setVisible(args.registration)
        marketing.setVisible(args.registration)
        view.findViewById<TextView>(R.id.auth_reset).apply {
            // The reset link shows only on the NORMAL sign-in form; registration and every other
            // mode hide it.
            setVisible(args.mode == DisplayMode.NORMAL && !args.registration)
            setOnClickListener { presenter.openPasswordReset() }
        }
        // Each validity value of the form enables or disables submit; the subscription is kept so
        // onDestroyView can dispose it.
        submitEnabled = credentials.submitEnabledStream.subscribe { submit.isEnabled = it }
        submit.setOnClickListener {
            // Login, e-mail and code are trimmed, but passwords pass as typed, so leading or
            // trailing spaces stay part of them; the consent boxes are read even when hidden.
            presenter.submit(args, AuthInput(credentials.login.trim(), credentials.password, credentials.newPassword,
                credentials.email.trim(), credentials.code.trim(), terms.isChecked, marketing.isChecked))
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        submitEnabled?.dispose()
        super.onDestroyView()
    }

    override fun setLoading(loading: Boolean) {
        // Returns when there is no view, as after onDestroyView.
        val view = view ?: return
        view.findViewById<View>(R.id.auth_submit).isEnabled = !loading
        // Starting a request hides the previous error; ending one leaves the error's visibility to
        // showError.
        if (loading) view.findViewById<View>(R.id.auth_error).setVisible(false)
    }

    override fun showError(message: String) {
        view?.findViewById<TextView>(R.id.auth_error)?.apply { text = message; setVisible(true) }
    }

    override fun close(mode: DisplayMode) {
        // Only the LOGIN_ONLY mode, the password-reset request, confirms with a toast; every mode
        // then finishes the hosting activity.
        if (mode == DisplayMode.LOGIN_ONLY) Toast.makeText(requireContext(), R.string.auth_reset_sent, Toast.LENGTH_LONG).show()
        requireActivity().finish()
    }

    /**
     * The when must cover every DisplayMode, so a new mode won't compile until it has a title;
     * CHANGE_PASSWORD and SET_NEW_PASSWORD share one.
     */
    private fun titleOf(args: AuthArgs) = when (args.mode) {
        DisplayMode.NORMAL -> if (args.registration) R.string.auth_title_register else R.string.auth_title_login
        DisplayMode.LOGIN_ONLY -> R.string.auth_title_reset
        DisplayMode.CHANGE_PASSWORD, DisplayMode.SET_NEW_PASSWORD -> R.string.auth_title_password
        DisplayMode.ADD_EMAIL -> R.string.auth_title_email
        DisplayMode.CODE -> R.string.auth_title_code
    }
}
