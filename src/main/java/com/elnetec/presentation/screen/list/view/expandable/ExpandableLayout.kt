package com.elnetec.presentation.screen.list.view.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewExpandableBinding
import com.microsoft.clarity.df.a
import com.microsoft.clarity.df.d
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.xa.c
import com.microsoft.clarity.yg.f1

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableBase<com.microsoft.clarity.nm.f, d>(context, attrs, defStyleAttr) {

    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<d>

    override val layoutRes: Int
        get() = g0.y1

    override fun createPresenter(): d = lazyPresenter.get()

    @javax.inject.Inject lateinit var picsLoader: c

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewExpandableBinding by run {
        val onViewDestroyed = com.microsoft.clarity.l6.a.a()
        if (isInEditMode) {
            b(ViewExpandableBinding.bind(this))
        } else {
            e(onViewDestroyed) { viewGroup: ViewGroup -> ViewExpandableBinding.bind(viewGroup) }
        }
    }

    /**
     * Rebinds right away only while f1.s(this) holds. Otherwise onAttachedToWindow binds the
     * stored value.
     */
    var args: a? = null
        set(value) {
            field = value
            if (f1.s(this)) {
                bindSummary(value)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTo(com.microsoft.clarity.dn.a.a(binding.rootCard)) { expandDescription() }

        bindSummary(args)
    }

    private fun bindSummary(summary: a?) {
        // A null summary passes false here and skips the text updates, so label and text keep
        // their earlier values.
        f1.Z(this, summary != null)

        if (summary != null) {
            binding.label.text = summary.a().label
            binding.text.text = summary.a().text
        }
    }

    private fun expandDescription() {
        // Taps before any args are set do nothing.
        if (args == null)
            return

        // Runs only while f1.t(binding.text) is false. The card is then made non-clickable, so
        // later taps are not handled.
        if (!f1.t(binding.text)) {
            binding.rootCard.isClickable = false
            f1.S(binding.text)
            com.microsoft.clarity.yg.a.e(binding.icon, 200L, 4)
        }
    }
}
