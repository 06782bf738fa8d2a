/*
 * Gives typed access to the credentials form's five fields: login, password, new password, email
 * and code. Each field has a row layout, a material text input wrapper and the edit text inside
 * it, and bind looks all fifteen views up once under the given root and passes them in constructor
 * order, field by field.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Binding of the credentials form `view_credentials`, inflated into [root]: each field's row, wrapper and input. */
class ViewCredentialsBinding private constructor(
    private val root: View,
    val credentialsLoginView: RelativeLayout,
    val credentialsLoginWrapper: TextInputLayout,
    val credentialsLoginInput: TextInputEditText,
    val credentialsPasswordView: RelativeLayout,
    val credentialsPasswordWrapper: TextInputLayout,
    val credentialsPasswordInput: TextInputEditText,
    val credentialsNewPasswordView: RelativeLayout,
    val credentialsNewPasswordWrapper: TextInputLayout,
    val credentialsNewPasswordInput: TextInputEditText,
    val credentialsEmailView: RelativeLayout,
    val credentialsEmailWrapper: TextInputLayout,
    val credentialsEmailInput: TextInputEditText,
    val credentialsCodeView: RelativeLayout,
    val credentialsCodeWrapper: TextInputLayout,
    val credentialsCodeInput: TextInputEditText,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Each field's three ids follow the same row, wrapper, input pattern, so a new field needs
         * three constructor parameters and three lookups in matching positions. The rows must be
         * RelativeLayout and the inputs TextInputEditText, or bind throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ViewCredentialsBinding(
            view,
            view.findViewById(R.id.credentials_login_view), view.findViewById(R.id.credentials_login_wrapper),
            view.findViewById(R.id.credentials_login_input),
            view.findViewById(R.id.credentials_password_view), view.findViewById(R.id.credentials_password_wrapper),
            view.findViewById(R.id.credentials_password_input),
            view.findViewById(R.id.credentials_new_password_view), view.findViewById(R.id.credentials_new_password_wrapper),
            view.findViewById(R.id.credentials_new_password_input),
            view.findViewById(R.id.credentials_email_view), view.findViewById(R.id.credentials_email_wrapper),
            view.findViewById(R.id.credentials_email_input),
            view.findViewById(R.id.credentials_code_view), view.findViewById(R.id.credentials_code_wrapper),
            view.findViewById(R.id.credentials_code_input),
        )
    }
}
