/*
 * Shows one item-sets element through a presenter. The args are handed to the presenter, which
 * calls setData back to fill the view. The presenter comes lazily from the injected provider
 * through createPresenter. The args reach the presenter when they are set while the view is
 * attached, and again on every attach, so a view bound by the list before it is attached still
 * receives its data.
 */
package com.elnetec.presentation.screen.list.view.itemsets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewScreenSectionItemSetsElementBinding
import com.jakewharton.rxbinding4.view.clicks
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.gf.a
import com.microsoft.clarity.gf.d
import com.microsoft.clarity.gf.e
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.pics.PicsType

/** One element of an item-sets section: its banner, its label in the label colour, a club badge; a tap opens it. */
class ScreenSectionItemSetsElementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionItemSetsBase<e, d>(context, attrs, defStyleAttr), e {

    private val binding by viewBinding(ViewScreenSectionItemSetsElementBinding::bind)

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    override val layoutRes: Int get() = R.layout.view_screen_section_item_sets_element

    override fun createPresenter(): d = lazyPresenter.get()

    var args: a? = null
        set(value) {
            field = value
            // Before the view is attached, the args are only stored. onAttachedToWindow passes
            // them on later.
            if (isAttached) presenter.onArgs(this, value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onArgs(this, args)
    }

    override fun setData(data: a?) {
        // Null data hides the whole view and stops there, leaving the earlier texts and image as
        // they were.
        setVisible(data != null)
        val element = data?.element ?: return
        with(binding) {
            itemSetsLabel.text = element.label
            // An unreadable colour leaves the label's own colour.
            element.labelColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let(itemSetsLabel::setTextColor)
            itemSetsClubIcon.setVisible(element.isClub)
            itemSetsCard.contentDescription = element.accessibilityLabel ?: element.label
            // The banner is loaded into itemSetsBanner as a plain image.
            picsLoader.load(element.bannerUrl, itemSetsBanner, PicsType.IMAGE)
            // The click is subscribed on each setData, so the presenter receives the element from
            // this call.
            subscribeTo(itemSetsCard.clicks()) { presenter.onElementClicked(element) }
        }
    }
}
