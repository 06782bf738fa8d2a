/*
 * Displays a countdown as a seconds label and an animated progress bar, plus a button whose clicks
 * toggle autoplay. The presenter comes from the injected lazy provider through createPresenter,
 * and the base class exposes it as presenter. Args reach the presenter through applyArgs in two
 * ways: on attach, or at once when they are set while the view is already attached. So setting
 * them before or after attachment both reach the presenter.
 */
package com.elnetec.presentation.screen.list.view.recommendcountdown

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.l9.u4
import com.microsoft.clarity.of.d
import com.microsoft.clarity.of.g
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.isAttached

class RecommendCountdownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : RecommendCountdownViewBase<g, d>(context, attrs, defStyleAttr), g {

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: u4 by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, u4>> {
        val bindingCallback = emptyVbCallback<u4>()
        if (isInEditMode) {
            EagerViewBindingProperty(u4.bind(this))
        } else {
            LazyViewBindingProperty(bindingCallback) { viewGroup: ViewGroup ->
                u4.bind(viewGroup)
            }
        }
    }

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    /**
     * The value is stored first so onAttachedToWindow can apply it later; the presenter is called
     * here only when isAttached holds.
     */
    var args: com.microsoft.clarity.of.a? = null
        set(value) {
            field = value
            if (isAttached) {
                applyArgs()
            }
        }

    override val layoutRes: Int get() {
        return R.layout.view_recommend_countdown
    }

    override fun createPresenter(): d {
        // lazyPresenter is lateinit, so calling this before injection throws; the instance is
        // resolved only when the base class asks for it.
        return lazyPresenter.get()
    }

    override fun showCountdown(seconds: Int, fraction: Float) {
        binding.seconds.setText(seconds.toString())
        // The fraction is scaled to a percent, so 0.25 gives 25 on the progress bar.
        binding.progress.setProgressPercentWithAnimation(fraction * 100)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This subscribes again on every attach, and each click on binding.button goes to
        // presenter.toggleAutoPlay().
        subscribeTo(binding.button.clicks()) { presenter.toggleAutoPlay() }
        // This runs after the click subscription, so args set while detached reach the presenter
        // only once the view is wired.
        applyArgs()
    }

    override fun setAutoPlayResumed(isAutoPlayResumed: Boolean) {
        binding.button.text = context.getString(if (isAutoPlayResumed) R.string.autoplay_resumed else R.string.autoplay_paused)
    }

    private fun applyArgs() {
        // Passes this view and the args stored at call time, which may still be null.
        presenter.onArgs(this, args)
    }
}
