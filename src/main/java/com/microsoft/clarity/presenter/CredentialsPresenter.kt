/*
 * Validates credential form fields and returns a ValidationResult whose failure text is already
 * resolved from string resources through the context. The checks run in order, and the first one
 * that fails picks the message.
 */
package com.microsoft.clarity.presenter

import android.content.Context
import android.util.Patterns
import com.elnetec.R
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.validation.ValidationResult

/**
 * Presenter of the credentials form: the rules of its fields. A login labelled as e-mail ([isEmail]) must be a
 * well-formed address, any other just not empty; a password needs [MIN_PASSWORD_LENGTH] characters, a code six digits.
 */
class CredentialsPresenter(schedulersProvider: SchedulersProvider, private val context: Context) : d<CredentialsView>(schedulersProvider) {

    fun validateLogin(login: String, isEmail: Boolean): ValidationResult = when {
        // Blank wins over malformed: whitespace-only input gets the empty message, chosen by
        // whether the field is labelled as e-mail.
        login.isBlank() -> invalid(if (isEmail) R.string.validation_email_empty else R.string.validation_login_empty)
        // The login is trimmed before matching, so spaces around an otherwise valid address pass.
        isEmail && !Patterns.EMAIL_ADDRESS.matcher(login.trim()).matches() -> invalid(R.string.validation_email_malformed)
        else -> ValidationResult.VALID
    }

    /** The same rule whatever the login is labelled as. */
    @Suppress("UNUSED_PARAMETER")
    fun validatePassword(password: String, isEmail: Boolean): ValidationResult = when {
        // The password is not trimmed: five spaces and one letter count as six characters and
        // pass.
        password.isEmpty() -> invalid(R.string.validation_password_empty)
        password.length < MIN_PASSWORD_LENGTH -> invalid(R.string.validation_password_short)
        else -> ValidationResult.VALID
    }

    /**
     * The code is trimmed, then matched whole: 123456 passes, while 12345 and 1234567 fail.
     */
    fun validateCode(code: String): ValidationResult =
        if (CODE.matches(code.trim())) ValidationResult.VALID else invalid(R.string.validation_code_malformed)

    private fun invalid(messageResId: Int) = ValidationResult.invalid(context.getString(messageResId))

    private companion object {
        const val MIN_PASSWORD_LENGTH = 6
        val CODE = Regex("\\d{6}")
    }
}
