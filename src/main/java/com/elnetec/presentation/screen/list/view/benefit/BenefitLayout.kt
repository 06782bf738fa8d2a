/*
 * Shows one benefit as an icon, a label and an optional text, writing BenefitArgs straight into
 * the layout rather than through the presenter. Args are applied on every attach and whenever they
 * change while attached, so a value set before attach still appears once the view is on screen.
 * Null args hide the view, and any non-null args show it again.
 */
package com.elnetec.presentation.screen.list.view.benefit

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.microsoft.clarity.benefit.BenefitArgs
import com.microsoft.clarity.benefit.BenefitPresenter
import com.microsoft.clarity.databinding.ViewBenefitBinding
import com.microsoft.clarity.extensions.iconIdentifier
import com.microsoft.clarity.extensions.isAttached
import dagger.Lazy
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.setVisible

class BenefitLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BenefitBase<com.microsoft.clarity.nm.f, BenefitPresenter>(context, attributeSet, defStyleAttr), com.microsoft.clarity.nm.f {

    private val binding by viewBinding(ViewBenefitBinding::bind)

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<BenefitPresenter>

    /**
     * Dagger's Lazy creates the presenter on the first get and returns the same instance
     * afterwards.
     */
    override fun createPresenter(): BenefitPresenter = lazyPresenter.get()

    override val layoutRes: Int get() {
        return R.layout.view_benefit
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs(args)
    }

    var args: BenefitArgs? = null
        set(value) {
            field = value
            // While detached, the value is only stored and onAttachedToWindow applies it later.
            if (isAttached) bindArgs(args = value)
        }

    private fun bindArgs(args: BenefitArgs?) {
        // Visibility is set first, so null args hide the view and the let block below does
        // nothing.
        setVisible(args != null)
        args?.let {
            // The icon name is a fixed prefix followed by iconId, so an iconId of 12 gives
            // "vic_custom_12".
            binding.icon.iconIdentifier = "vic_custom_${args.benefit.iconId}"
            binding.label.text = args.benefit.label
            binding.text.setTextOrHide(args.benefit.text)
        }
    }
}
