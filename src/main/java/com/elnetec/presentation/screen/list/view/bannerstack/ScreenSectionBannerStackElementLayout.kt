/*
 * Shows one banner from a banner stack as a custom view whose presenter is fetched lazily from an
 * injected Lazy. Args reach the presenter on every attach and on every args change while attached,
 * so args set early are held until the view is on screen. The presenter answers through setData,
 * which shows or hides the view, loads the banner image and sends card clicks back to the
 * presenter. Both lateinit injected fields must be filled before the presenter or the image loader
 * is first used, since reading them earlier throws.
 */
package com.elnetec.presentation.screen.list.view.bannerstack

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.elnetec.R
import com.microsoft.clarity.bannerstack.ScreenSectionBannerStackElementArgs
import com.microsoft.clarity.bannerstack.ScreenSectionBannerStackElementPresenter
import com.microsoft.clarity.bannerstack.ScreenSectionBannerStackElementView
import com.microsoft.clarity.databinding.ViewScreenSectionBannerStackElementBinding
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.pics.PicsType
import dagger.Lazy
import com.microsoft.clarity.extensions.setVisible

class ScreenSectionBannerStackElementLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerStackBase<ScreenSectionBannerStackElementView, ScreenSectionBannerStackElementPresenter>(
    context,
    attributeSet,
    defStyleAttr
), ScreenSectionBannerStackElementView {

    private val binding by viewBinding(ViewScreenSectionBannerStackElementBinding::bind)

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<ScreenSectionBannerStackElementPresenter>

    /**
     * Dagger's Lazy builds the presenter on the first get and returns that same instance on later
     * calls, so each view keeps one presenter.
     */
    override fun createPresenter(): ScreenSectionBannerStackElementPresenter = lazyPresenter.get()

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding on every attach delivers args that were assigned while the view was detached.
        attachArgs()
    }

    override val layoutRes: Int get() {
        return R.layout.view_screen_section_banner_stack_element
    }

    var args: ScreenSectionBannerStackElementArgs? = null
        set(value) {
            field = value
            // While detached, the value is only stored; null is passed on like any other value.
            if (isAttached) attachArgs()
        }

    private fun attachArgs() {
        presenter.bindArgs(this, args)
    }

    override fun setData(data: ScreenSectionBannerStackElementArgs?) {
        // Null data hides the whole view, and any non-null data shows it again.
        setVisible(data != null)
        // A non-null data with a null element leaves the view visible but sets no click handler
        // and loads no image.
        data?.element?.let { element ->
            subscribeTo(binding.cardRoot.clicks()) { presenter.onElementClicked(element) }
            picsLoader.load(element.bannerUrl, binding.bannerImage, PicsType.IMAGE)
        }
    }
}
