package com.elnetec.presentation.screen.list.view.onboardingintro

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.k6.b as EagerBindingProperty
import com.microsoft.clarity.k6.e as LazyBindingProperty
import com.microsoft.clarity.kf.a as ScreenSectionOnboardingIntroModel
import com.microsoft.clarity.kf.d as ScreenSectionOnboardingIntroPresenter
import com.microsoft.clarity.kf.e as ScreenSectionOnboardingIntroView
import com.microsoft.clarity.l6.a as BindingCallbacks
import com.microsoft.clarity.l9.d5 as ViewScreenSectionOnboardingIntroBinding
import com.microsoft.clarity.p8.g0 as LayoutResources
import com.microsoft.clarity.vo.a as Provider
import com.microsoft.clarity.xa.c as PicsLoader
import com.microsoft.clarity.we.a as BannerCarouselModel
import com.microsoft.clarity.yg.f1 as ViewExtensions

class ScreenSectionOnboardingIntroLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionOnboardingIntroBase<ScreenSectionOnboardingIntroView, ScreenSectionOnboardingIntroPresenter>(
    context,
    attrs,
    defStyleAttr
), ScreenSectionOnboardingIntroView {

    @javax.inject.Inject lateinit var lazyPresenter: Provider<ScreenSectionOnboardingIntroPresenter>

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding by if (isInEditMode) {
        EagerBindingProperty<ViewGroup, ViewScreenSectionOnboardingIntroBinding>(
            ViewScreenSectionOnboardingIntroBinding.a(this)
        )
    } else {
        LazyBindingProperty<ViewGroup, ViewScreenSectionOnboardingIntroBinding>(BindingCallbacks.a()) { viewGroup ->
            ViewScreenSectionOnboardingIntroBinding.a(viewGroup)
        }
    }

    override val layoutRes get() = LayoutResources.d2

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Binds on every attach, so args set while detached, which the setter may not bind, still
        // reach the presenter holder here.
        bindArgs()
    }

    /**
     * The field is stored before bindArgs runs because bindArgs reads args; when the check fails,
     * binding waits for onAttachedToWindow.
     */
    var args: ScreenSectionOnboardingIntroModel? = null
        set(value) {
            field = value

            if (ViewExtensions.s(this)) {
                bindArgs()
            }
        }

    override fun createPresenter() = lazyPresenter.get()

    private fun bindArgs() {
        presenter.s(this, args)
    }

    override fun setData(model: ScreenSectionOnboardingIntroModel?) {
        ViewExtensions.Z(this, model != null)
        // A null model returns without touching the binding, so the earlier text and carousel args
        // stay in place.
        if (model == null) return

        // A model without an intro also stops here, but ViewExtensions.Z has already been given
        // true.
        val intro = model.a() ?: return
        binding.c.text = intro.text
        binding.b.args = BannerCarouselModel(intro.screenSectionBannerCarousel, false)
    }
}
