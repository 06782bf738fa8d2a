package com.elnetec.presentation.screen.list.view.clubtoggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewClubToggleBinding
import com.microsoft.clarity.cf.a
import com.microsoft.clarity.cf.d
import com.microsoft.clarity.cf.e
import com.microsoft.clarity.ir.p
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.p8.a0
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.yg.f1

class ClubToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClubToggleBase<e, d>(context, attrs, defStyleAttr), e {

    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<d>

    override val layoutRes: Int
        get() = g0.p1

    override fun createPresenter(): d = lazyPresenter.get()

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewClubToggleBinding by run {
        val onViewDestroyed = com.microsoft.clarity.l6.a.a()
        if (isInEditMode) {
            b(ViewClubToggleBinding.bind(this))
        } else {
            com.microsoft.clarity.k6.e(onViewDestroyed) { viewGroup: ViewGroup -> ViewClubToggleBinding.bind(viewGroup) }
        }
    }

    /**
     * The presenter gets new args right away only while f1.s(this) holds. Otherwise the value is
     * only stored and reaches the presenter on the next attach.
     */
    var args: a? = null
        set(value) {
            field = value
            if (f1.s(this)) {
                applyArgs()
            }
        }

    fun leftBackgroundClicks(): p<Unit> = com.microsoft.clarity.dn.a.a(binding.leftBackground)

    fun rightBackgroundClicks(): p<Unit> = com.microsoft.clarity.dn.a.a(binding.rightBackground)

    private fun applyArgs() {
        presenter.s(this, args)
    }

    /**
     * Sends the current args, possibly null, on every attach. This covers values set while
     * f1.s(this) was false.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyArgs()
    }

    /**
     * The two states swap a0.B between the backgrounds: enabled gives left a0.B and right a0.c,
     * disabled gives left a0.K and right a0.B. Only the enabled state sets a shadow on rightText.
     */
    override fun setClubFilterEnabled(enabled: Boolean) {
        if (enabled) {
            f1.e(binding.leftBackground, a0.B)
            f1.e(binding.rightBackground, a0.c)
            f1.T(binding.leftText, a0.K)
            f1.T(binding.rightText, a0.K)
            binding.rightText.setShadowLayer(1f, 1f, 1f, Color.BLACK)
        } else {
            f1.e(binding.leftBackground, a0.K)
            f1.e(binding.rightBackground, a0.B)
            f1.T(binding.leftText, a0.I)
            f1.T(binding.rightText, a0.K)
        }
    }
}
