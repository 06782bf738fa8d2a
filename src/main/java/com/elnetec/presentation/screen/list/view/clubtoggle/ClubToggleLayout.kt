package com.elnetec.presentation.screen.list.view.clubtoggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.databinding.ViewClubToggleBinding
import com.microsoft.clarity.cf.a
import com.microsoft.clarity.cf.d
import com.microsoft.clarity.cf.e
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.microsoft.clarity.yg.f1
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setTextColorRes
import com.microsoft.clarity.extensions.isAttached

class ClubToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClubToggleBase<e, d>(context, attrs, defStyleAttr), e {

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    override val layoutRes: Int
        get() = R.layout.view_club_toggle

    override fun createPresenter(): d = lazyPresenter.get()

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: ViewClubToggleBinding by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, ViewClubToggleBinding>> {
        val onViewDestroyed: (ViewClubToggleBinding) -> Unit = emptyVbCallback()
        if (isInEditMode) {
            EagerViewBindingProperty(ViewClubToggleBinding.bind(this))
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewClubToggleBinding.bind(viewGroup) }
        }
    }

    /**
     * The presenter gets new args right away only while isAttached holds. Otherwise the value is
     * only stored and reaches the presenter on the next attach.
     */
    var args: a? = null
        set(value) {
            field = value
            if (isAttached) {
                applyArgs()
            }
        }

    fun leftBackgroundClicks(): Observable<Unit> = binding.clubToggleLeft.clicks()

    fun rightBackgroundClicks(): Observable<Unit> = binding.clubToggleRight.clicks()

    private fun applyArgs() {
        presenter.onArgs(this, args)
    }

    /**
     * Sends the current args, possibly null, on every attach. This covers values set while
     * isAttached was false.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyArgs()
    }

    /**
     * The two states swap toggle_inactive_background between the backgrounds: enabled gives it to the left and
     * club_toggle_active_background to the right, disabled gives white to the left and it to the right. Only the enabled state sets a shadow on clubToggleRightText.
     */
    override fun setClubFilterEnabled(enabled: Boolean) {
        if (enabled) {
            f1.setBackgroundColorRes(binding.clubToggleLeft, R.color.toggle_inactive_background)
            f1.setBackgroundColorRes(binding.clubToggleRight, R.color.club_toggle_active_background)
            binding.clubToggleLeftText.setTextColorRes(R.color.white)
            binding.clubToggleRightText.setTextColorRes(R.color.white)
            binding.clubToggleRightText.setShadowLayer(1f, 1f, 1f, Color.BLACK)
        } else {
            f1.setBackgroundColorRes(binding.clubToggleLeft, R.color.white)
            f1.setBackgroundColorRes(binding.clubToggleRight, R.color.toggle_inactive_background)
            binding.clubToggleLeftText.setTextColorRes(R.color.text_dark_secondary)
            binding.clubToggleRightText.setTextColorRes(R.color.white)
        }
    }
}
