package com.elnetec.presentation.screen.actions.favouriteaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.l9.a4
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.rd.d
import com.microsoft.clarity.rd.g
import com.microsoft.clarity.rd.k
import com.microsoft.clarity.yg.f1

/**
 * Clicks dispatch the current presentation model; the icon is switched by the flag on each model
 * set through setData.
 */
class FavouriteActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FavouriteActionBase<k, g>(context, attrs, defStyleAttr), k {

    private object ActionBindingFactory : (ViewGroup) -> a4 {
        override fun invoke(parent: ViewGroup): a4 = a4.a(parent)
    }

    // In edit mode the binding is created eagerly, otherwise lazily on first access
    private val binding by if (isInEditMode) {
        b(a4.a(this))
    } else {
        e(com.microsoft.clarity.l6.a.a(), ActionBindingFactory)
    }

    @javax.inject.Inject lateinit var showcaseHelper: com.microsoft.clarity.xb.a
    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<g>

    var args: com.microsoft.clarity.rd.a? = null
        set(value) {
            field = value
            // When this check fails the value is still stored, and onAttachedToWindow applies it
            // later.
            if (f1.s(this)) applyArgs()
        }
    var presModel: d? = null

    override fun S1() {
        showcaseHelper.b(context, binding.b) { dispatchPresModel() }
    }

    override val layoutRes get() = com.microsoft.clarity.p8.g0.A1

    override fun createPresenter(): g = lazyPresenter.get()

    fun applyArgs() {
        a.z(args)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach so that args set earlier, or changed while detached, take effect.
        applyArgs()
        subscribeTo(binding.b.clicks()) {
            dispatchPresModel()
        }
        binding.b.contentDescriptionResId = k0.b
    }

    /**
     * Does nothing until setData has supplied a model, so clicks before the first setData are
     * dropped.
     */
    private fun dispatchPresModel() = presModel?.let { a.x(it) }

    override fun setData(data: d) {
        presModel = data
        binding.b.iconResId = if (data.e) {
            com.microsoft.clarity.p8.c0.K
        } else {
            com.microsoft.clarity.p8.c0.L
        }
    }
}
