/*
 * Shows a single category tile with its image, a name label styled for a dark or light theme, and
 * a tap that reports the category to the presenter. Arguments set on args reach the presenter's
 * onArgs at once when the view is attached, or otherwise on the next onAttachedToWindow. setData
 * fills the tile from a possibly null item and hides the view when the item is null. lazyPresenter
 * has to be injected before createPresenter is called.
 */
package com.elnetec.presentation.screen.list.view.singlecategory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.l9.f5
import com.microsoft.clarity.sf.d
import com.microsoft.clarity.sf.e
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.getDrawableCompat
import com.microsoft.clarity.extensions.color

class ScreenSectionSingleCategoryLayout : SingleCategoryViewBase<e, d>, e {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: f5 by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, f5>(f5.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, f5>(emptyVbCallback(), SingleCategoryBindingFactory())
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
    lateinit var lazyPresenter: dagger.Lazy<d>

    /**
     * Pushed to the presenter at once only when isAttached holds; otherwise onAttachedToWindow
     * sends the stored value later.
     */
    var args: com.microsoft.clarity.sf.a? = null
        set(value) {
            field = value

            if (isAttached) {
                params()
            }
        }

    private fun params() {
        // Passes this view along with args, and sends args even while it is still null.
        presenter.onArgs(this, args)
    }

    override val layoutRes get() = R.layout.view_screen_section_single_category

    override fun createPresenter(): d = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on every attach, so a view that is detached and reattached hands onArgs the
        // same args again. If no args have been set yet, it sends null.
        params()
    }

    override fun setData(
        data: com.microsoft.clarity.sf.a?
    ) {
        // With null data the view is hidden and every step below is skipped, so the tile keeps
        // whatever it showed before.
        setVisible(data != null)

        if (data != null) {
            subscribeTo(binding.tile.clicks()) {
                // The lambda captures this call's data, so a tap reports the category bound here,
                // together with its name and productListLink.
                presenter.onCategoryClicked(data.category(), data.category().name, data.productListLink())
            }

            // A null imageUrl skips the load, leaving binding.image unchanged.
            data.category().imageUrl?.let {
                picsLoader.show(
                    it,
                    binding.image,
                    com.microsoft.clarity.xa.a.IMAGE)
            }

            // Set regardless of imageUrl, so the text follows the current category even when no
            // image is loaded.
            binding.name.text = data.category().name

            // true gives white with a 1px black shadow and the dark label background; false gives
            // text_dark, no shadow, and the light one.
            val isDarkTheme = data.isDarkTheme()

            if (isDarkTheme) {
                binding.name.apply {
                    setTextColor(this@ScreenSectionSingleCategoryLayout.context.color(R.color.white))
                    setShadowLayer(1f, 1f, 1f, Color.BLACK)
                }
            } else if (!isDarkTheme) {
                binding.name.apply {
                    setTextColor(this@ScreenSectionSingleCategoryLayout.context.color(R.color.text_dark))
                    // A zero radius clears the shadow, which removes one left by an earlier
                    // dark-theme bind of the same view.
                    setShadowLayer(0f, 0f, 0f, Color.BLACK)
                }
            }

            binding.name.background = context.getDrawableCompat(
                when (data.isDarkTheme()) {
                    true -> R.drawable.background_category_label_dark
                    false -> R.drawable.background_category_label_light
                }
            )

            // The category name also serves as binding.labelledTile's accessibility label.
            binding.labelledTile.contentDescription = data.category().name
        }
    }
}
