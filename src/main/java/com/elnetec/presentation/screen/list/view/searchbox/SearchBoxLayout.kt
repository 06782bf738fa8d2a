/*
 * Custom search box view that forwards taps on its box to the presenter. Outside the layout editor
 * the binding is created lazily through SearchBoxBindingFactory. The presenter comes from an
 * injected dagger Lazy, so lazyPresenter has to be injected before createPresenter runs. Click
 * subscriptions are made on attach rather than at construction.
 */
package com.elnetec.presentation.screen.list.view.searchbox

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.l9.g5
import com.microsoft.clarity.rf.c
import dagger.Lazy
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R

class SearchBoxLayout: SearchBoxViewBase<com.microsoft.clarity.nm.f, c>, com.microsoft.clarity.nm.f {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: g5 by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, g5>(g5.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, g5>(emptyVbCallback(), SearchBoxBindingFactory())
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @Inject lateinit var lazyPresenter: Lazy<c>

    override val layoutRes get() = R.layout.view_search_box

    /**
     * Dagger Lazy returns the same instance on every get, so repeated calls share one presenter.
     * Before injection, the lateinit access throws.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Repeated on every attach, after super, so each attachment routes binding.box events to
        // presenter.onSearchClicked().
        subscribeTo(binding.box.clicks()) { presenter.onSearchClicked() }
    }
}
