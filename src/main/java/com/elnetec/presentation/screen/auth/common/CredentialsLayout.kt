package com.elnetec.presentation.screen.auth.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elnetec.R
import com.elnetec.databinding.ViewCredentialsBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.clarity.extensions.focus
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.hideKeyboard
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.show
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.BehaviorRelay as b
import com.jakewharton.rxrelay3.PublishRelay as c
import io.reactivex.rxjava3.core.Observable as p
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as e
import com.microsoft.clarity.presenter.CredentialsPresenter
import com.microsoft.clarity.validation.ValidationResult
import dagger.Lazy as a
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.focusChanges
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class CredentialsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CredentialsBase<com.microsoft.clarity.presenter.CredentialsView, CredentialsPresenter>(context, attrs, defStyleAttr),
    com.microsoft.clarity.presenter.CredentialsView {

    private val binding: ViewCredentialsBinding by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, ViewCredentialsBinding>> {
        val onViewDestroyed = emptyVbCallback<ViewCredentialsBinding>()
        // In the layout editor the binding is created eagerly
        if (isInEditMode) {
            EagerViewBindingProperty(ViewCredentialsBinding.bind(this))
        } else {
            e(onViewDestroyed) { viewGroup: ViewGroup -> ViewCredentialsBinding.bind(viewGroup) }
        }
    }

    private val alternateHint: Boolean

    var displayMode: DisplayMode = DisplayMode.NORMAL
        set(value) {
            when (value) {
                DisplayMode.NORMAL -> {
                    binding.loginView.show()
                    binding.passwordView.show()
                    binding.newPasswordView.hide()
                    binding.emailView.hide()
                    binding.codeView.hide()
                }
                DisplayMode.LOGIN_ONLY -> {
                    binding.loginView.show()
                    binding.passwordView.hide()
                    binding.newPasswordView.hide()
                    binding.emailView.hide()
                    binding.codeView.hide()
                }
                DisplayMode.CHANGE_PASSWORD -> {
                    binding.loginView.hide()
                    binding.passwordView.show()
                    binding.newPasswordView.show()
                    binding.emailView.hide()
                    binding.codeView.hide()
                    // Only this mode changes a hint. No other branch sets passwordInputWrapper's
                    // hint.
                    binding.passwordInputWrapper.hint = context.getString(R.string.authentication_new_password)
                }
                DisplayMode.SET_NEW_PASSWORD -> {
                    binding.loginView.hide()
                    binding.passwordView.hide()
                    binding.newPasswordView.show()
                    binding.emailView.hide()
                    binding.codeView.hide()
                }
                DisplayMode.ADD_EMAIL -> {
                    binding.loginView.hide()
                    binding.passwordView.hide()
                    binding.newPasswordView.hide()
                    binding.emailView.show()
                    binding.codeView.hide()
                }
                DisplayMode.CODE -> {
                    binding.loginView.hide()
                    binding.passwordView.hide()
                    binding.newPasswordView.hide()
                    binding.emailView.hide()
                    binding.codeView.show()
                }
            }
            field = value
            // Attached inputs have emitted already; before attach they emit on attach and recompute it.
            if (isAttached) updateSubmitEnabled()
        }

    /**
     * This assignment is the first call to the displayMode setter, because the NORMAL initializer
     * writes the backing field directly. Until this runs, no field has been shown or hidden by
     * mode. The binding is declared above, so it is ready when the setter uses it.
     */
    init {
        val tempShowChangingEmail = displayMode
        val array = context.obtainStyledAttributes(attrs, R.styleable.CredentialsLayout)
        // The attribute value is read as an index into values(), so cl_displayMode in XML relies
        // on the enum order. A value outside 0..5 throws here. When the attribute is absent, the
        // current mode (NORMAL, index 0) is kept.
        displayMode =
            DisplayMode.values()[array.getInt(R.styleable.CredentialsLayout_cl_displayMode, tempShowChangingEmail.ordinal)]
        alternateHint = array.getBoolean(R.styleable.CredentialsLayout_cl_alternateHint, false)
        // Both attributes are read before the array is recycled.
        array.recycle()
    }

    var code: String
        get() = binding.codeInput.text.toString()
        set(value) = binding.codeInput.setText(value)

    var email: String
        get() = binding.emailInput.text.toString()
        set(value) = binding.emailInput.setText(value)

    var login: String
        get() = binding.loginInput.text.toString()
        set(value) = binding.loginInput.setText(value)

    var newPassword: String
        get() = binding.newPasswordInput.text.toString()
        set(value) = binding.newPasswordInput.setText(value)

    var password: String
        get() = binding.passwordInput.text.toString()
        set(value) = binding.passwordInput.setText(value)

    override val layoutRes: Int
        get() = R.layout.view_credentials

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With alternateHint the login field is labelled as email, and the same flag is passed to
        // every login and password validation below.
        binding.loginInputWrapper.hint =
            when (alternateHint) {
                false -> context.getString(R.string.authentication_login)
                true -> context.getString(R.string.authentication_email)
            }

        // The email keyboard variation is set even when the hint says login.
        binding.loginInput.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.loginInput.textChanges().map { it.toString() }
            .map { presenter.validateLogin(it, alternateHint) }
            .untilDetached {
                // loginInputWrapper is the public property below, which returns
                // binding.loginInputWrapper.
                loginInputWrapper.error = if (it.notValid()) it.errorMessage() else null
                loginResult = it
                updateSubmitEnabled()
            }

        binding.passwordInput.textChanges().map { it.toString() }
            .map { presenter.validatePassword(it, alternateHint) }
            .untilDetached {
                binding.passwordInputWrapper.error = if (it.notValid()) it.errorMessage() else null
                passwordResult = it
                updateSubmitEnabled()
            }

        binding.newPasswordInput.textChanges().map { it.toString() }
            .map { presenter.validatePassword(it, alternateHint) }
            .untilDetached {
                binding.newPasswordInputWrapper.error = if (it.notValid()) it.errorMessage() else null
                newPasswordResult = it
                updateSubmitEnabled()
            }

        // The email field uses the login validator, not a separate email rule.
        binding.emailInput.textChanges().map { it.toString() }
            .map { presenter.validateLogin(it, alternateHint) }
            .untilDetached {
                binding.emailInputWrapper.error = if (it.notValid()) it.errorMessage() else null
                emailResult = it
                updateSubmitEnabled()
            }

        binding.codeInput.textChanges().map { it.toString() }
            .map { presenter.validateCode(it) }
            .untilDetached {
                binding.codeInputWrapper.error =
                    if (it.notValid()) it.errorMessage() else null
                codeResult = it
                updateSubmitEnabled()
            }

        // This list and the containers list must stay index-aligned. The input at index i reports
        // the top of the container at index i.
        val views = listOf<TextInputEditText>(
            binding.loginInput,
            binding.passwordInput,
            binding.newPasswordInput,
            binding.emailInput,
            binding.codeInput
        )

        val containers = listOf<RelativeLayout>(
            binding.loginView,
            binding.passwordView,
            binding.newPasswordView,
            binding.emailView,
            binding.codeView
        )

        // When an input gains focus, emit the top of its container
        p.merge(views.mapIndexed { i, v ->
            v.focusChanges().filter { it }
                .map { containers[i].top }
        }).untilDetached { topMarginRelay.accept(it) }

    }

    private var loginResult: ValidationResult? = null
    private var passwordResult: ValidationResult? = null
    private var newPasswordResult: ValidationResult? = null
    private var emailResult: ValidationResult? = null
    private var codeResult: ValidationResult? = null

    private val submitEnabledRelay: b<Boolean> = b.createDefault(false)
    private val topMarginRelay: c<Int> = c.create()

    override val submitEnabledStream: p<Boolean>
        get() = submitEnabledRelay

    override val topMarginsStream: p<Int>
        get() = topMarginRelay

    /**
     * A result that is still null, because its input has not emitted yet, counts as invalid. Each
     * mode requires only the inputs it shows.
     */
    private fun updateSubmitEnabled() {
        submitEnabledRelay.accept(
            when (displayMode) {
                DisplayMode.NORMAL -> loginResult?.valid() == true && passwordResult?.valid() == true
                DisplayMode.LOGIN_ONLY -> loginResult?.valid() == true
                DisplayMode.CHANGE_PASSWORD -> passwordResult?.valid() == true && newPasswordResult?.valid() == true
                DisplayMode.SET_NEW_PASSWORD -> newPasswordResult?.valid() == true
                DisplayMode.ADD_EMAIL -> emailResult?.valid() == true
                DisplayMode.CODE -> codeResult?.valid() == true
            }
        )
    }

    @Inject
    lateinit var lazyPresenter: a<CredentialsPresenter>

    /**
     * lazyPresenter must be injected before the presenter is created, or lateinit access throws.
     */
    override fun createPresenter(): CredentialsPresenter = lazyPresenter.get()

    fun focusEmailThen(callback: () -> Unit) {
        // The keyboard is hidden before the callback runs.
        binding.emailInput.focus {
            binding.emailInput.hideKeyboard()
            callback()
        }
    }

    val loginInputWrapper: TextInputLayout
        get() = binding.loginInputWrapper

    /**
     * Ordinals are the values of the cl_displayMode XML attribute. Reordering or inserting entries
     * changes which mode existing layouts select.
     */
    enum class DisplayMode {
        NORMAL,
        LOGIN_ONLY,
        CHANGE_PASSWORD,
        SET_NEW_PASSWORD,
        ADD_EMAIL,
        CODE
    }
}
