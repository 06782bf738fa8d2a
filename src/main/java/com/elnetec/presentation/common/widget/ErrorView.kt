/*
 * An error placeholder implements ErrorViewInterface by inflating its layout and routing error
 * text to a compound icon text view. Callers that only hold the interface get the view through
 * getView and set the message through setErrorText. Both setErrorText and the text property write
 * the same child, so they always show the same message.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elnetec.R
import com.elnetec.databinding.ViewErrorBinding
import com.microsoft.clarity.error.ErrorViewInterface
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ErrorViewInterface {
    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run<ViewBindingProperty<ViewGroup, ViewErrorBinding>> {
        val onViewDestroyed: (ViewErrorBinding) -> Unit = emptyVbCallback()
        val bindingDelegate: ViewBindingProperty<ViewGroup, ViewErrorBinding> = if (isInEditMode) {
            val binding = ViewErrorBinding.bind(this)
            EagerViewBindingProperty(binding)
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewErrorBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    /**
     * Each read goes through the binding, which is first resolved after init has inflated the
     * layout.
     */
    val iconTextView: CompoundIconTextView get() = binding.iconTextView

    init {
        inflate(context, R.layout.view_error, this)
    }

    override fun getView(): View {
        // Interface users receive this root view so they can attach or show it without knowing the
        // concrete class.
        return binding.root
    }

    override fun setErrorText(errorText: String?) {
        text = errorText
    }

    /**
     * The property has no backing field, so reads return whatever the child text view currently
     * shows, including text set on that child directly.
     */
    var text: CharSequence?
        get() = iconTextView.text
        set(value) {
            iconTextView.text = value
        }
}
