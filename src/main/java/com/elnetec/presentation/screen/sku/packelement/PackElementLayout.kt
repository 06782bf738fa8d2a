/*
 * Displays one pack element row (cover, rating, date and description line, title, icons and a
 * listen control) and routes the user's taps on it to the presenter. Args assigned from outside
 * reach the presenter through bindArgs, either at once if the view is attached or later in
 * onAttachedToWindow, and the presenter answers by calling setData. Click streams are subscribed
 * on attach and turned into presenter calls that read the current args, so they do nothing while
 * args is null. setData hides the whole view for null data and otherwise refills every child from
 * the item.
 */
package com.elnetec.presentation.screen.sku.packelement

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.R
import com.elnetec.databinding.ViewPackElementBinding
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.formatDuration

/**
 * Implements its own first type argument, which is why bindArgs can pass this to onArgs.
 */
class PackElementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePackElementLayout<com.microsoft.clarity.pg.f, com.microsoft.clarity.pg.e>(
    context,
    attrs,
    defStyleAttr
),
    com.microsoft.clarity.pg.f {

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<com.microsoft.clarity.pg.e>

    /**
     * Reads the lateinit lazyPresenter, so injection must happen before the base class asks for
     * the presenter, otherwise Kotlin throws an uninitialized property error.
     */
    override fun createPresenter(): com.microsoft.clarity.pg.e = lazyPresenter.get()

    override val layoutRes: Int get() =
        R.layout.view_pack_element

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    @javax.inject.Inject lateinit var prettyTime: org.ocpsoft.prettytime.PrettyTime

    /**
     * While detached the value is only stored, and onAttachedToWindow binds it, so each attachment
     * and each later assignment produce one onArgs call.
     */
    var args: com.microsoft.clarity.pg.a? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs(value)
            }
        }

    // In edit mode the binding is created right away, otherwise it is resolved from the view group on access.
    private val binding: ViewPackElementBinding by when {
        isInEditMode -> EagerViewBindingProperty<ViewGroup, ViewPackElementBinding>(ViewPackElementBinding.bind(this))
        else -> LazyViewBindingProperty<ViewGroup, ViewPackElementBinding>(emptyVbCallback(), ViewBindingFactory())
    }

    /**
     * Null args are forwarded unchanged, so the presenter handles the missing case itself.
     */
    private fun bindArgs(args: com.microsoft.clarity.pg.a?) {
        presenter.onArgs(this, args)
    }

    /**
     * Uses the safe call, so no presenter call happens when args is null; the returned value is
     * not used by the callers.
     */
    private fun openAudiobook() = args?.let {
        presenter.onEpisodeClicked(it.product().id)
    }

    /**
     * Passes the audiobook id, the product id, the product list and the more link together, all
     * taken from the same args snapshot.
     */
    private fun startListening() = args?.let {
        presenter.onListenClicked(it.audiobookId(), it.product().id, it.products(), it.moreLink())
    }

    private fun openActions() = args?.let {
        presenter.onActionsClicked(it.isPodcast(), it.product().id)
    }

    /**
     * Subscriptions come before bindArgs; the actions button and a long press on the row both lead
     * to openActions.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            subscribeTo(packElementListen.clicks()) { startListening() }
            subscribeTo(packElementActions.clicks()) { openActions() }
            subscribeTo(root.clicks()) { openAudiobook() }
            subscribeTo(root.longClicks()) { openActions() }
        }
        bindArgs(args)
    }

    override fun setData(viewData: com.microsoft.clarity.pg.d?) {
        // Visibility follows nullness alone, and the children below are left untouched when
        // viewData is null.
        setVisible(viewData != null)
        viewData?.let { viewData ->

            //background color
            if (viewData.item().isHighlighted()) {
                binding.root.setBackgroundColor(context.color(R.color.palette_200))
            } else {
                if (!viewData.item().isHighlighted()) {
                    binding.root.setBackgroundResource(R.drawable.background_inner_shadow_light)
                }
            }
            //cover
            picsLoader.show(
                viewData.item().product().imageUrl,
                binding.packElementCover.coverImage,
                com.microsoft.clarity.xa.a.COVER
            )
            //downloaded
            binding.packElementIcons.downloadProgress.audiobookId = com.microsoft.clarity.yg.h.audiobookIdOf(viewData.item().product())
            //player seek bar
            binding.packElementPlayProgress.args =
                com.microsoft.clarity.yg.h.audiobookIdOf(viewData.item().product())?.let { PlayProgressLayout.Args(it) }
            //rating icon
            binding.packElementRatingIcon.setVisible(viewData.item().product().isShowRatingIconAndText)
            //rating text
            binding.packElementRatingText.setVisible(viewData.item().product().isShowRatingIconAndText)
            // A missing rating gives an empty string instead of leaving the old text.
            binding.packElementRatingText.text = viewData.item().product().rating
                ?.let { com.microsoft.clarity.yg.h.formatRating(it) }
                .orEmpty()
            // With both a date and a description the text is date, then the bullet string with a
            // space on each side, then the description; if either is empty the divider is dropped,
            // and with neither the empty string is passed to setTextOrHide.
            when (viewData.item().showDate()) {
                true -> {
                    val description = viewData.item().product().description
                    val date = viewData.item().product().publishedAt
                    val bullet = context.getString(R.string.unicode_bullet)

                    val dateText: String = date
                        ?.let { com.microsoft.clarity.yg.h.formatDate(it) }
                        .orEmpty()
                    val descriptionText: String = description.orEmpty()
                    val dividerText: String = if (dateText.isNotEmpty() && descriptionText.isNotEmpty()) {
                        " $bullet "
                    } else {
                        ""
                    }
                    val dateAndDescription =
                        "$dateText$dividerText$descriptionText"

                    binding.packElementAuthorsAndDate.setTextOrHide(dateAndDescription)
                }
                // The raw, possibly null description is passed on without the date.
                false -> {
                    val description = viewData.item().product().description
                    binding.packElementAuthorsAndDate.setTextOrHide(description)
                }
            }
            //name
            binding.packElementTitle.text = viewData.item().product().name
            //included in club
            binding.packElementIcons.inClubIcon.setVisible(viewData.item().product().isShowInClubIcon)
            //part of pack
            binding.packElementIcons.packIcon.setVisible(viewData.item().product().isShowPackIcon)
            //duration
            binding.packElementListen.setVisible(com.microsoft.clarity.yg.h.isAudiobook(viewData.item().product()))
            // A null duration sets the text to null; otherwise the Int is widened to Long and
            // formatted as milliseconds.
            binding.packElementListenText.text = viewData.item().product().durationInMs
                ?.let { formatDuration(it.toLong(), context, TimeUnit.MILLISECONDS) }
            // Exactly one of the duration text and the speech view is visible for a given
            // isPlaying value.
            binding.packElementListenText.setVisible(!viewData.isPlaying())
            binding.packElementSpeech.setVisible(viewData.isPlaying())
            // The same flag isPlaying() picks the icon and swaps the duration text for the speech
            // animation.
            val resId = when (viewData.isPlaying()) {
                true -> R.drawable.ic_vector_sound_on
                false -> R.drawable.ic_vector_play
            }
            binding.packElementListenIcon.setImageResource(resId)
        }
    }

    /**
     * Used by the lazy binding property: it binds to the children already inflated in the view
     * group and does not inflate anything itself.
     */
    class ViewBindingFactory : (ViewGroup) -> ViewPackElementBinding {

        override fun invoke(viewGroup: ViewGroup): ViewPackElementBinding =
            ViewPackElementBinding.bind(viewGroup)
    }
}
