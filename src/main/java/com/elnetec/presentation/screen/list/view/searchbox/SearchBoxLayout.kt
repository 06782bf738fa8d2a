package com.elnetec.presentation.screen.list.view.searchbox

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.l9.g5
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.rf.c
import com.microsoft.clarity.vo.a
import javax.inject.Inject

/**
 * Presenter is resolved from the injected lazyPresenter, so injection must happen before the
 * presenter is first requested.
 */
class SearchBoxLayout: SearchBoxViewBase<com.microsoft.clarity.nm.f, c> {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: g5 by if (isInEditMode) {
        com.microsoft.clarity.k6.b<ViewGroup, g5>(g5.a(this))
    } else {
        com.microsoft.clarity.k6.e<ViewGroup, g5>(com.microsoft.clarity.l6.a.a(), SearchBoxBindingFactory())
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Read in createPresenter; lateinit throws if injection has not run by then.
     */
    @Inject lateinit var lazyPresenter: a<c>

    override val layoutRes get() = g0.g2

    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Repeated on every attach, after super, so each attachment routes binding.b events to
        // presenter.s().
        subscribeTo(com.microsoft.clarity.dn.a.a(binding.b)) { presenter.s() }
    }
}
