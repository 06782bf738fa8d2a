/*
 * Shows an onboarding intro section whose contents come from an injected presenter. Both
 * onAttachedToWindow and the args setter route through bindArgs. Args set before attachment are
 * only stored, then passed to the presenter on attach; later changes while attached are passed
 * immediately. setData, the view-interface method given the model, fills the intro text and banner
 * carousel. The binding is created lazily at runtime, so child views are looked up only when
 * setData first touches them.
 */
package com.elnetec.presentation.screen.list.view.onboardingintro

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.kf.a as ScreenSectionOnboardingIntroModel
import com.microsoft.clarity.kf.d as ScreenSectionOnboardingIntroPresenter
import com.microsoft.clarity.kf.e as ScreenSectionOnboardingIntroView
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.l9.d5 as ViewScreenSectionOnboardingIntroBinding
import dagger.Lazy
import com.microsoft.clarity.xa.c as PicsLoader
import com.microsoft.clarity.carousel.BannerCarouselArgs as BannerCarouselModel
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached

class ScreenSectionOnboardingIntroLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionOnboardingIntroBase<ScreenSectionOnboardingIntroView, ScreenSectionOnboardingIntroPresenter>(
    context,
    attrs,
    defStyleAttr
), ScreenSectionOnboardingIntroView {

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<ScreenSectionOnboardingIntroPresenter>

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewScreenSectionOnboardingIntroBinding>(
            ViewScreenSectionOnboardingIntroBinding.bind(this)
        )
    } else {
        LazyViewBindingProperty<ViewGroup, ViewScreenSectionOnboardingIntroBinding>(emptyVbCallback()) { viewGroup ->
            ViewScreenSectionOnboardingIntroBinding.bind(viewGroup)
        }
    }

    override val layoutRes get() = R.layout.view_screen_section_onboarding_intro

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindArgs()
    }

    /**
     * Setting args on a detached view only stores them, so the presenter is never called for a
     * view that is not in a window.
     */
    var args: ScreenSectionOnboardingIntroModel? = null
        set(value) {
            field = value

            if (isAttached) {
                bindArgs()
            }
        }

    /**
     * Dagger's Lazy defers building the presenter until get() runs here; lazyPresenter must
     * already be injected, or the lateinit read throws.
     */
    override fun createPresenter() = lazyPresenter.get()

    private fun bindArgs() {
        // Args are passed even when null, so a cleared model reaches the presenter too.
        presenter.onArgs(this, args)
    }

    override fun setData(model: ScreenSectionOnboardingIntroModel?) {
        // The section is visible only when both the model and its intro are present.
        setVisible(model?.intro() != null)
        if (model == null) return

        // A model without an intro also stops here, hidden like a null one.
        val intro = model.intro() ?: return
        binding.introText.text = intro.text
        // Each setData call gives the carousel a new args object built from the intro's carousel
        // data.
        binding.bannerCarousel.args = BannerCarouselModel(intro.screenSectionBannerCarousel)
    }
}
