/*
 * Implements a custom credentials form view that shows one of six field combinations and reports
 * whether the visible fields are all valid. The displayMode setter picks which input rows are
 * visible. onAttachedToWindow subscribes each input's text changes to a presenter validator,
 * storing each result in its own field. After each store, updateSubmitEnabled recomputes a Boolean
 * for submitEnabledStream from the results that the current mode needs. Focus gains on the inputs
 * are turned into container top offsets and published on topMarginsStream.
 */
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
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.presenter.CredentialsPresenter
import com.microsoft.clarity.validation.ValidationResult
import dagger.Lazy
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

    /**
     * The lazy branch binds the layout to this view group on first access, so the view tree must
     * exist before binding is read.
     */
    private val binding: ViewCredentialsBinding by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, ViewCredentialsBinding>> {
        val onViewDestroyed = emptyVbCallback<ViewCredentialsBinding>()
        // In the layout editor the binding is created eagerly
        if (isInEditMode) {
            EagerViewBindingProperty(ViewCredentialsBinding.bind(this))
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewCredentialsBinding.bind(viewGroup) }
        }
    }

    /**
     * When true, the login row shows the email hint, and the value is passed to the login and
     * password validators. It is set only from the cl_alternateHint attribute.
     */
    private val alternateHint: Boolean

    /**
     * Each branch shows only the rows that its mode edits; the visible rows match the results that
     * updateSubmitEnabled checks for that mode.
     */
    var displayMode: DisplayMode = DisplayMode.NORMAL
        set(value) {
            when (value) {
                DisplayMode.NORMAL -> {
                    binding.credentialsLoginView.show()
                    binding.credentialsPasswordView.show()
                    binding.credentialsNewPasswordView.hide()
                    binding.credentialsEmailView.hide()
                    binding.credentialsCodeView.hide()
                }
                DisplayMode.LOGIN_ONLY -> {
                    binding.credentialsLoginView.show()
                    binding.credentialsPasswordView.hide()
                    binding.credentialsNewPasswordView.hide()
                    binding.credentialsEmailView.hide()
                    binding.credentialsCodeView.hide()
                }
                DisplayMode.CHANGE_PASSWORD -> {
                    binding.credentialsLoginView.hide()
                    binding.credentialsPasswordView.show()
                    binding.credentialsNewPasswordView.show()
                    binding.credentialsEmailView.hide()
                    binding.credentialsCodeView.hide()
                    // Only this mode changes a hint. No other branch sets credentialsPasswordWrapper's
                    // hint.
                    binding.credentialsPasswordWrapper.hint = context.getString(R.string.authentication_new_password)
                }
                DisplayMode.SET_NEW_PASSWORD -> {
                    binding.credentialsLoginView.hide()
                    binding.credentialsPasswordView.hide()
                    binding.credentialsNewPasswordView.show()
                    binding.credentialsEmailView.hide()
                    binding.credentialsCodeView.hide()
                }
                DisplayMode.ADD_EMAIL -> {
                    binding.credentialsLoginView.hide()
                    binding.credentialsPasswordView.hide()
                    binding.credentialsNewPasswordView.hide()
                    binding.credentialsEmailView.show()
                    binding.credentialsCodeView.hide()
                }
                DisplayMode.CODE -> {
                    binding.credentialsLoginView.hide()
                    binding.credentialsPasswordView.hide()
                    binding.credentialsNewPasswordView.hide()
                    binding.credentialsEmailView.hide()
                    binding.credentialsCodeView.show()
                }
            }
            // The field must be assigned before updateSubmitEnabled runs, because that method
            // switches on displayMode and would otherwise use the old mode.
            field = value
            // Attached inputs have emitted already; before attach they emit on attach and recompute it.
            if (isAttached) updateSubmitEnabled()
        }

    /**
     * Runs after binding is declared, so the displayMode setter can use it. The view is not
     * attached during construction, so the setter skips updateSubmitEnabled, which matters because
     * the result fields and relays are initialized only below this block.
     */
    init {
        val tempShowChangingEmail = displayMode
        val array = context.obtainStyledAttributes(attrs, R.styleable.CredentialsLayout)
        // The attribute holds an enum ordinal and defaults to the current mode's ordinal (NORMAL,
        // 0). For example, 2 gives CHANGE_PASSWORD. A value outside 0..5 makes values()[...] throw
        // ArrayIndexOutOfBoundsException.
        displayMode =
            DisplayMode.values()[array.getInt(R.styleable.CredentialsLayout_cl_displayMode, tempShowChangingEmail.ordinal)]
        alternateHint = array.getBoolean(R.styleable.CredentialsLayout_cl_alternateHint, false)
        array.recycle()
    }

    /**
     * Setting this text changes the input, so while attached the code validator runs again and
     * submit state is recomputed. The same holds for the other four text properties.
     */
    var code: String
        get() = binding.credentialsCodeInput.text.toString()
        set(value) = binding.credentialsCodeInput.setText(value)

    var email: String
        get() = binding.credentialsEmailInput.text.toString()
        set(value) = binding.credentialsEmailInput.setText(value)

    var login: String
        get() = binding.credentialsLoginInput.text.toString()
        set(value) = binding.credentialsLoginInput.setText(value)

    var newPassword: String
        get() = binding.credentialsNewPasswordInput.text.toString()
        set(value) = binding.credentialsNewPasswordInput.setText(value)

    var password: String
        get() = binding.credentialsPasswordInput.text.toString()
        set(value) = binding.credentialsPasswordInput.setText(value)

    override val layoutRes: Int
        get() = R.layout.view_credentials

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Done on each attach, so the hint follows alternateHint even if the layout defines
        // another one.
        binding.credentialsLoginWrapper.hint =
            when (alternateHint) {
                false -> context.getString(R.string.authentication_login)
                true -> context.getString(R.string.authentication_email)
            }

        binding.credentialsLoginInput.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // RxBinding's textChanges emits the current text on subscribe, so every result field is
        // filled as soon as the view attaches, not only after the first keystroke.
        binding.credentialsLoginInput.textChanges().map { it.toString() }
            .map { presenter.validateLogin(it, alternateHint) }
            .untilDetached {
                // loginInputWrapper is the public property below, which returns
                // binding.credentialsLoginWrapper.
                loginInputWrapper.error = if (it.notValid()) it.errorMessage() else null
                loginResult = it
                updateSubmitEnabled()
            }

        binding.credentialsPasswordInput.textChanges().map { it.toString() }
            .map { presenter.validatePassword(it, alternateHint) }
            .untilDetached {
                binding.credentialsPasswordWrapper.error = if (it.notValid()) it.errorMessage() else null
                passwordResult = it
                updateSubmitEnabled()
            }

        binding.credentialsNewPasswordInput.textChanges().map { it.toString() }
            .map { presenter.validatePassword(it, alternateHint) }
            .untilDetached {
                binding.credentialsNewPasswordWrapper.error = if (it.notValid()) it.errorMessage() else null
                newPasswordResult = it
                updateSubmitEnabled()
            }

        // The email input is checked with the login validator, using the same alternateHint flag.
        binding.credentialsEmailInput.textChanges().map { it.toString() }
            .map { presenter.validateLogin(it, alternateHint) }
            .untilDetached {
                binding.credentialsEmailWrapper.error = if (it.notValid()) it.errorMessage() else null
                emailResult = it
                updateSubmitEnabled()
            }

        binding.credentialsCodeInput.textChanges().map { it.toString() }
            .map { presenter.validateCode(it) }
            .untilDetached {
                binding.credentialsCodeWrapper.error =
                    if (it.notValid()) it.errorMessage() else null
                codeResult = it
                updateSubmitEnabled()
            }

        // The views and containers lists are paired by index in the merge below, so both must keep
        // the same order and length.
        val views = listOf<TextInputEditText>(
            binding.credentialsLoginInput,
            binding.credentialsPasswordInput,
            binding.credentialsNewPasswordInput,
            binding.credentialsEmailInput,
            binding.credentialsCodeInput
        )

        val containers = listOf<RelativeLayout>(
            binding.credentialsLoginView,
            binding.credentialsPasswordView,
            binding.credentialsNewPasswordView,
            binding.credentialsEmailView,
            binding.credentialsCodeView
        )

        // When an input gains focus, emit the top of its container
        Observable.merge(views.mapIndexed { i, v ->
            v.focusChanges().filter { it }
                .map { containers[i].top }
        }).untilDetached { topMarginRelay.accept(it) }

    }

    /**
     * Null means no validation has happened yet, and updateSubmitEnabled treats null as invalid.
     */
    private var loginResult: ValidationResult? = null
    private var passwordResult: ValidationResult? = null
    private var newPasswordResult: ValidationResult? = null
    private var emailResult: ValidationResult? = null
    private var codeResult: ValidationResult? = null

    /**
     * Starts as false and replays the latest value to new subscribers, so a late subscriber still
     * sees the current submit state.
     */
    private val submitEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Replays nothing, so a subscriber only gets focus offsets emitted after it subscribes.
     */
    private val topMarginRelay: PublishRelay<Int> = PublishRelay.create()

    override val submitEnabledStream: Observable<Boolean>
        get() = submitEnabledRelay

    override val topMarginsStream: Observable<Int>
        get() = topMarginRelay

    /**
     * Only the results for fields visible in the current mode count, and hidden fields' results
     * are ignored. For example, in NORMAL with a valid login and passwordResult still null,
     * null?.valid() == true is false, so false is emitted.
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

    /**
     * This must be injected before createPresenter is called, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<CredentialsPresenter>

    /**
     * Dagger's Lazy creates the presenter on the first get() and returns that same instance on
     * later calls.
     */
    override fun createPresenter(): CredentialsPresenter = lazyPresenter.get()

    /**
     * The callback is handed to focus on the email input. When focus invokes it, the keyboard is
     * hidden first and then the caller's callback runs.
     */
    fun focusEmailThen(callback: () -> Unit) {
        binding.credentialsEmailInput.focus {
            binding.credentialsEmailInput.hideKeyboard()
            callback()
        }
    }

    /**
     * Exposes the login TextInputLayout itself, so callers can change its error or hint directly.
     * The login subscription overwrites its error on each text change.
     */
    val loginInputWrapper: TextInputLayout
        get() = binding.credentialsLoginWrapper

    /**
     * The declaration order sets each ordinal, which the cl_displayMode attribute refers to by
     * number. Reordering or inserting constants changes what existing layout values select.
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
