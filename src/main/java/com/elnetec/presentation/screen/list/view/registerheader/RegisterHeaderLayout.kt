/*
 * Shows a registration header made of a button that reports register clicks to the presenter and a
 * description whose trailing link reports login clicks. All wiring happens in onAttachedToWindow
 * after the base implementation runs, with the presenter built from the injected lazy provider.
 * The description is assembled as an HTML string from two string resources. It is handed to
 * setHtml together with a font resource and the login callback.
 */
package com.elnetec.presentation.screen.list.view.registerheader

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.microsoft.clarity.l9.v4
import com.microsoft.clarity.pf.c
import com.microsoft.clarity.vc.e
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setHtml

class RegisterHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RegisterHeaderViewBase<com.microsoft.clarity.nm.f, c>(context, attrs, defStyleAttr), com.microsoft.clarity.nm.f {

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: v4 by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, v4>> {
        val bindingCallback = emptyVbCallback<v4>()
        if (isInEditMode) {
            EagerViewBindingProperty(v4.bind(this))
        } else {
            LazyViewBindingProperty(bindingCallback) { viewGroup: ViewGroup -> v4.bind(viewGroup) }
        }
    }

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<c>

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    @javax.inject.Inject lateinit var dialogNavigator: com.microsoft.clarity.vc.c

    @javax.inject.Inject lateinit var fragmentNavigator: e

    override val layoutRes: Int get() = R.layout.view_register_header

    /**
     * lazyPresenter is lateinit, so this throws if the base class asks for the presenter before
     * injection has happened.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        // The base implementation runs before anything here touches presenter or subscribeTo.
        super.onAttachedToWindow()
        // This subscribes again on every attach, and clicks on binding.button go to presenter.onRegisterClicked().
        subscribeTo(binding.button.clicks()) { presenter.onRegisterClicked() }
        // Both strings are read on every attach, so the text follows the resources current at that
        // moment.
        val description = context.getString(R.string.register_header_description)
        val linkText = context.getString(R.string.register_header_link)
        // Only the link text sits inside the anchor, and the lambda passed with it calls
        // presenter.onLoginClicked().
        val descriptionWithLink = "$description <a href=''>$linkText</a>"
        // With description "X" and link "Y", the markup is "X <a href=''>Y</a>".
        setHtml(binding.description, descriptionWithLink, R.font.description) { presenter.onLoginClicked() }
    }
}
