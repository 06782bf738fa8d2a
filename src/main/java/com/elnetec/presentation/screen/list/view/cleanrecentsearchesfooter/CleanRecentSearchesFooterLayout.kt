package com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewCleanRecentSearchesFooterBinding
import com.microsoft.clarity.bf.c
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.p8.g0

class CleanRecentSearchesFooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CleanRecentSearchesFooterBase<com.microsoft.clarity.nm.f, c>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * lazyPresenter must be assigned before createPresenter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<c>

    override val layoutRes: Int
        get() = g0.n1

    override fun createPresenter(): c = lazyPresenter.get()

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewCleanRecentSearchesFooterBinding by run {
        val onViewDestroyed = com.microsoft.clarity.l6.a.a()
        if (isInEditMode) {
            b(ViewCleanRecentSearchesFooterBinding.bind(this))
        } else {
            e(onViewDestroyed) { viewGroup: ViewGroup -> ViewCleanRecentSearchesFooterBinding.bind(viewGroup) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicks are bound in onAttachedToWindow after super, so the button is wired on each
        // attach and every tap calls presenter.s().
        subscribeTo(com.microsoft.clarity.dn.a.a(binding.button)) { presenter.s() }
    }
}
