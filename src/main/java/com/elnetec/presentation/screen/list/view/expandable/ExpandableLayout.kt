/*
 * A custom view that shows a card with a label and text taken from args.element(), and hides the
 * whole view while args is null. Args may be set before or after attach. The setter rebinds only
 * while attached, and onAttachedToWindow rebinds the stored value and subscribes to card clicks.
 * The first tap on a card whose text is hidden reveals the text, fades out the icon and disables
 * further clicks.
 */
package com.elnetec.presentation.screen.list.view.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewExpandableBinding
import com.microsoft.clarity.df.a
import com.microsoft.clarity.df.d
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.xa.c
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.microsoft.clarity.extensions.show
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isHidden
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.fadeOut

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableBase<com.microsoft.clarity.nm.f, d>(context, attrs, defStyleAttr), com.microsoft.clarity.nm.f {

    /**
     * Injected and read lazily, so the presenter is built only when createPresenter first calls
     * get().
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    override val layoutRes: Int
        get() = R.layout.view_expandable

    override fun createPresenter(): d = lazyPresenter.get()

    @javax.inject.Inject lateinit var picsLoader: c

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewExpandableBinding by run<ViewBindingProperty<ViewGroup, ViewExpandableBinding>> {
        val onViewDestroyed = emptyVbCallback<ViewExpandableBinding>()
        if (isInEditMode) {
            EagerViewBindingProperty(ViewExpandableBinding.bind(this))
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewExpandableBinding.bind(viewGroup) }
        }
    }

    /**
     * Rebinds right away only while isAttached holds. Otherwise onAttachedToWindow binds the
     * stored value.
     */
    var args: a? = null
        set(value) {
            // The field is stored before the attach check, so a value set while detached is still
            // bound by the next onAttachedToWindow.
            field = value
            if (isAttached) {
                bindSummary(value)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click subscription is made on every attach, before the stored args are bound.
        subscribeTo(binding.expandableCard.clicks()) { expandDescription() }

        // Binds whatever args holds, including null, so a view attached without args stays hidden.
        bindSummary(args)
    }

    private fun bindSummary(summary: a?) {
        // For example, args set to null hides the view and leaves the label and text with their
        // last values; any non-null value shows it.
        setVisible(summary != null)

        if (summary != null) {
            // Both fields come from separate element() calls on the same summary.
            binding.expandableLabel.text = summary.element().label
            binding.expandableText.text = summary.element().text
        }
    }

    private fun expandDescription() {
        // A tap with no args does nothing, so the card stays clickable and a later tap can still
        // expand once args are set.
        if (args == null)
            return

        // Runs only while binding.expandableText is hidden. The card is then made non-clickable, so
        // later taps are not handled.
        if (binding.expandableText.isHidden()) {
            // Clicks are disabled before the text is shown, so only one tap takes effect.
            binding.expandableCard.isClickable = false
            binding.expandableText.show()
            binding.expandableIcon.fadeOut(200L, 4)
        }
    }
}
