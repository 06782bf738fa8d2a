package com.elnetec.presentation.screen.list.view.registerheader

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.l9.v4
import com.microsoft.clarity.p8.d0
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.pf.c
import com.microsoft.clarity.vc.e
import com.microsoft.clarity.yg.n

internal class RegisterHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RegisterHeaderViewBase<com.microsoft.clarity.nm.f, c>(context, attrs, defStyleAttr) {

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: v4 by run {
        val bindingCallback = com.microsoft.clarity.l6.a.a()
        if (isInEditMode) {
            b(v4.a(this))
        } else {
            com.microsoft.clarity.k6.e(bindingCallback) { viewGroup: ViewGroup -> v4.a(viewGroup) }
        }
    }

    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<c>

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    @javax.inject.Inject lateinit var dialogNavigator: com.microsoft.clarity.vc.c

    @javax.inject.Inject lateinit var fragmentNavigator: e

    override val layoutRes: Int get() = g0.V1

    /**
     * lazyPresenter is lateinit and must be assigned before this runs.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This subscribes again on every attach, and clicks on binding.c go to presenter.t().
        subscribeTo(com.microsoft.clarity.dn.a.a(binding.c)) { presenter.t() }
        // The strings are resolved on each attach, so the markup is rebuilt every time.
        val description = context.getString(k0.i6)
        val linkText = context.getString(k0.j6)
        // Only the link text sits inside the anchor, and the lambda passed with it calls
        // presenter.s().
        val descriptionWithLink = "$description <a href=''>$linkText</a>"
        binding.b_4.n(descriptionWithLink, d0.a) { presenter.s() }
    }
}
