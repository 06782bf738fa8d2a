/*
 * Shows a section header made of a title and an optional action button, and hides itself when it
 * has no args. Args are stored on the view, then handed to the presenter together with the view.
 * This happens immediately if the view is attached, otherwise on the next attach. setData is the
 * view-interface method that renders args: it sets visibility and text, and routes button clicks
 * back to the presenter with the header data.
 */
package com.elnetec.presentation.screen.list.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.databinding.ViewScreenSectionHeaderBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.pics.PicsLoader
import com.elnetec.R
import com.microsoft.clarity.sectionheader.ScreenSectionHeaderArgs
import com.microsoft.clarity.sectionheader.ScreenSectionHeaderPresenter
import com.microsoft.clarity.sectionheader.ScreenSectionHeaderView
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached

class ScreenSectionHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionHeaderBase<ScreenSectionHeaderView, ScreenSectionHeaderPresenter>(context, attrs, defStyleAttr), ScreenSectionHeaderView {

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: ViewScreenSectionHeaderBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewScreenSectionHeaderBinding>(ViewScreenSectionHeaderBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewScreenSectionHeaderBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewScreenSectionHeaderBinding.bind(viewGroup) }
    )

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<ScreenSectionHeaderPresenter>

    /**
     * dagger.Lazy returns the same instance on every get(), so repeated presenter creation reuses
     * one presenter.
     */
    override fun createPresenter(): ScreenSectionHeaderPresenter {
        return lazyPresenter.get()
    }

    /**
     * Binding waits while the view is detached, and onAttachedToWindow sends the stored value
     * later, so args set before attach still reach the presenter.
     */
    var args: ScreenSectionHeaderArgs? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs()
            }
        }

    /**
     * The stored args may be null, and the presenter receives them as they are.
     */
    private fun bindArgs() {
        presenter.onArgs(this, args)
    }

    override val layoutRes: Int
        get() = R.layout.view_screen_section_header

    /**
     * Null args hide the whole view. Non-null args whose header is null keep the view visible and
     * leave its children unchanged.
     */
    override fun setData(args: ScreenSectionHeaderArgs?) {
        setVisible(args != null)
        args?.header?.let { data ->
            binding.title.setVisible(data.title != null)
            binding.title.text = data.title
            // The button shows whenever a deeplink exists. A null label keeps the button's
            // previous text rather than clearing it.
            binding.button.setVisible(data.deeplink != null)
            data.label?.let { binding.button.text = it }
            // The click handler captures this header's data, so the presenter receives the exact
            // header that was rendered.
            subscribeTo(binding.button.clicks()) {
                presenter.onButtonClicked(data)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on every attach, so a detached and re-attached view sends its current args to
        // the presenter again.
        bindArgs()
    }
}
