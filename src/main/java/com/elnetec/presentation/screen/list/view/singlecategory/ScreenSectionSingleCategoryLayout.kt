package com.elnetec.presentation.screen.list.view.singlecategory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.l9.f5
import com.microsoft.clarity.p8.a0
import com.microsoft.clarity.p8.c0
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.sf.d
import com.microsoft.clarity.sf.e
import com.microsoft.clarity.yg.f1
import javax.inject.Inject

class ScreenSectionSingleCategoryLayout : SingleCategoryViewBase<e, d>, e {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: f5 by if (isInEditMode) {
        com.microsoft.clarity.k6.b<ViewGroup, f5>(f5.a(this))
    } else {
        com.microsoft.clarity.k6.e<ViewGroup, f5>(com.microsoft.clarity.l6.a.a(), SingleCategoryBindingFactory())
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var picsLoader: com.microsoft.clarity.xa.c

    @Inject
    lateinit var appFlavor: com.microsoft.clarity.p8.b

    @Inject
    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<d>

    /**
     * Pushed to the presenter at once only when f1.s(this) holds; otherwise onAttachedToWindow
     * sends the stored value later.
     */
    var args: com.microsoft.clarity.sf.a? = null
        set(value) {
            field = value

            if (f1.s(this)) {
                params()
            }
        }

    private fun params() {
        presenter.t(this, args)
    }

    override val layoutRes get() = g0.f2

    override fun createPresenter(): d = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Sends args set before attach; may repeat a value the setter already sent.
        params()
    }

    override fun setData(
        data: com.microsoft.clarity.sf.a?
    ) {
        // Receives whether data exists; with null data nothing below runs, so earlier bound values
        // stay.
        f1.Z(this, data != null)

        if (data != null) {
            subscribeTo(com.microsoft.clarity.dn.a.a(binding.b)) {
                presenter.s(data.a(), data.a().name, data.c())
            }

            // A null imageUrl skips the load, leaving binding.c unchanged.
            data.a().imageUrl?.let {
                picsLoader.b(
                    it,
                    binding.c,
                    com.microsoft.clarity.xa.a.IMAGE)
            }

            binding.d.text = data.a().name

            // true gives colour a0.K with a 1px black shadow and background c0.d; false gives
            // a0.s, no shadow, and c0.c.
            val isDarkTheme = data.b()

            if (isDarkTheme) {
                binding.d.apply {
                    setTextColor(com.microsoft.clarity.yg.c.f(this@ScreenSectionSingleCategoryLayout.context, a0.K))
                    setShadowLayer(1f, 1f, 1f, Color.BLACK)
                }
            } else if (!isDarkTheme) {
                binding.d.apply {
                    setTextColor(com.microsoft.clarity.yg.c.f(this@ScreenSectionSingleCategoryLayout.context, a0.s))
                    setShadowLayer(0f, 0f, 0f, Color.BLACK)
                }
            }

            binding.d.background = com.microsoft.clarity.yg.c.p(
                context,
                when (data.b()) {
                    true -> c0.d
                    false -> c0.c
                }
            )

            // The category name also serves as binding.e's accessibility label.
            binding.e.contentDescription = data.a().name
        }
    }
}
