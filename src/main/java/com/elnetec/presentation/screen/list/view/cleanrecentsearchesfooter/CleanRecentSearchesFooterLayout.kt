/*
 * A custom view that inflates the clean-recent-searches footer and forwards every tap on its clean
 * button to presenter.clearRecentSearches(). Its presenter comes from an injected dagger.Lazy
 * through createPresenter. The view binding is created eagerly in the layout editor and lazily at
 * runtime.
 */
package com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewCleanRecentSearchesFooterBinding
import com.microsoft.clarity.bf.c
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R

class CleanRecentSearchesFooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CleanRecentSearchesFooterBase<com.microsoft.clarity.nm.f, c>(
    context,
    attrs,
    defStyleAttr
), com.microsoft.clarity.nm.f {

    /**
     * Must be injected before createPresenter runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<c>

    override val layoutRes: Int
        get() = R.layout.view_clean_recent_searches_footer

    /**
     * dagger.Lazy returns the same instance on every get(), so repeated calls share one presenter.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewCleanRecentSearchesFooterBinding by run<ViewBindingProperty<ViewGroup, ViewCleanRecentSearchesFooterBinding>> {
        // An empty callback, so nothing extra runs when the binding is released.
        val onViewDestroyed = emptyVbCallback<ViewCleanRecentSearchesFooterBinding>()
        if (isInEditMode) {
            // The layout editor runs no injection or attach flow, so the binding is made at once
            // against this view.
            EagerViewBindingProperty(ViewCleanRecentSearchesFooterBinding.bind(this))
        } else {
            // At runtime the binding is built from this ViewGroup on first access and then reused.
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewCleanRecentSearchesFooterBinding.bind(viewGroup) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicks are bound in onAttachedToWindow after super, so the button is wired on each
        // attach and every tap calls presenter.clearRecentSearches().
        subscribeTo(binding.cleanRecentSearchesButton.clicks()) { presenter.clearRecentSearches() }
    }
}
