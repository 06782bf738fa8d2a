/*
 * Shows a hero banner built from the first element of a hero section. The image and optional video
 * URLs are chosen by screen orientation, and all banner layers are sized to one aspect ratio. Args
 * follow the same store-then-bind flow as other section views: the presenter gets them on set when
 * attached, or on attach. setData reports the element as shown and routes clicks with a flag for
 * the button. It loads the image, and if a video exists it plays it and fades the image once
 * buffering settles. Detaching releases the player bound to the video view.
 */
package com.elnetec.presentation.screen.list.view.hero

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.microsoft.clarity.databinding.ViewScreenSectionHeroBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.pics.PicType
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.player.ExoVideoPlayerWrapper
import com.elnetec.R
import com.microsoft.clarity.rx.Subscriptions
import com.microsoft.clarity.sectionhero.ScreenSectionHeroArgs
import com.microsoft.clarity.sectionhero.ScreenSectionHeroPresenter
import com.microsoft.clarity.sectionhero.ScreenSectionHeroView
import com.microsoft.clarity.ui.UiUtils
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setDimensionRatio
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.fadeOut

class ScreenSectionHeroLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionHeroBase<ScreenSectionHeroView, ScreenSectionHeroPresenter>(context, attrs, defStyleAttr),
    ScreenSectionHeroView {

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var exoVideoPlayerWrapper: ExoVideoPlayerWrapper

    @javax.inject.Inject lateinit var uiUtils: UiUtils

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: ViewScreenSectionHeroBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewScreenSectionHeroBinding>(ViewScreenSectionHeroBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewScreenSectionHeroBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewScreenSectionHeroBinding.bind(viewGroup) }
    )

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<ScreenSectionHeroPresenter>

    override fun createPresenter(): ScreenSectionHeroPresenter {
        return lazyPresenter.get()
    }

    /**
     * Binding is deferred while detached, and onAttachedToWindow sends the stored value, so early
     * args are not lost.
     */
    var args: ScreenSectionHeroArgs? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs()
            }
        }

    private fun bindArgs() {
        presenter.onArgs(this, args)
    }

    override val layoutRes: Int
        get() = R.layout.view_screen_section_hero

    /**
     * Portrait uses only the vertical URL. Landscape prefers horizontal and falls back to
     * vertical: with horizontal null and vertical "v", the result is "v". In portrait, a null
     * vertical URL gives null even when a horizontal URL exists.
     */
    private fun ScreenSectionHero.Element.pickImageUrl(): String? =
        if (uiUtils.isPortrait()) {
            verticalBannerImageUrl
        } else {
            horizontalBannerImageUrl ?: verticalBannerImageUrl
        }

    /**
     * The fallback rule matches the image picker, and a null result means no video is played.
     */
    private fun ScreenSectionHero.Element.pickVideoUrl(): String? =
        if (uiUtils.isPortrait()) {
            verticalBannerVideoUrl
        } else {
            horizontalBannerVideoUrl ?: verticalBannerVideoUrl
        }

    /**
     * A ratio supplied by the section wins in both orientations. Otherwise portrait gets "1:1" and
     * landscape gets "16:9".
     */
    private fun ScreenSectionHero.pickDimensionRatio(): String {
        return if (uiUtils.isPortrait()) {
            this.dimensionRatio ?: "1:1"
        } else {
            this.dimensionRatio ?: "16:9"
        }
    }

    override fun setData(args: ScreenSectionHeroArgs?) {
        setVisible(args != null)
        args?.hero?.let { data ->
            data.pickDimensionRatio().apply {
                binding.bannerVideo.setDimensionRatio(this)
                binding.bannerImageBackground.setDimensionRatio(this)
                binding.bannerImage.setDimensionRatio(this)
            }
            // Only the first element is rendered, and any later elements are ignored.
            data.elements.first()
                .apply {
                    presenter.onElementShown(this)

                    // Video and image clicks pass false and the button passes true, so the
                    // presenter can tell a button press from a banner tap.
                    subscribeTo(binding.bannerVideo.clicks()) {
                        presenter.onElementClicked(this, false)
                    }

                    subscribeTo(binding.bannerImage.clicks()) {
                        presenter.onElementClicked(this, false)
                    }

                    subscribeTo(binding.bannerButton.clicks()) {
                        presenter.onElementClicked(this, true)
                    }

                    // The button needs both a deeplink and a label to be visible. A null label
                    // leaves its earlier text in place.
                    binding.bannerButton.setVisible(deeplink != null && label != null)
                    label?.let {
                        binding.bannerButton.text = it
                    }
                    // One accessibility label describes both the image and the video.
                    accessibilityLabel?.let {
                        binding.bannerImage.contentDescription = it
                        binding.bannerVideo.contentDescription = it
                    }
                    // The trailing callback clears the image view's background.
                    picsLoader.load(this.pickImageUrl(), binding.bannerImage, PicType.IMAGE) {
                        binding.bannerImage.background = null
                    }
                    // Without a video URL no player starts, and the image stays as the banner.
                    this.pickVideoUrl()?.let {
                        exoVideoPlayerWrapper.play(binding.bannerVideo, it)
                        // Fade out the still image once the video is no longer buffering
                        val notBuffering = exoVideoPlayerWrapper.onBuffering()
                            .debounce(1L, TimeUnit.SECONDS)
                            .filter { isBuffering -> !isBuffering }
                            .firstOrError()
                        // The one-second debounce only lets a buffering state through after it has
                        // held for a second. For example, false followed by true within half a
                        // second emits only true, which the filter drops. The first settled false
                        // completes the Single and fades the image out. The subscription is
                        // registered on this view under a fixed id.
                        Subscriptions.subscribeSingle(
                            this@ScreenSectionHeroLayout,
                            notBuffering,
                            onSuccess = { binding.bannerImage.fadeOut() },
                            subscriptionId = "ON_BUFFERING_SUB_ID"
                        )
                    }
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs()
    }

    /**
     * The player tied to the video view is freed on detach. A later attach sends the args to the
     * presenter again through onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoVideoPlayerWrapper.release(binding.bannerVideo)
    }

    companion object
}
