/*
 * Shows a horizontal, snapping banner carousel section backed by a presenter. Item decorations are
 * added once in init. Every attach creates a fresh adapter, wires its display and click events to
 * the presenter, optionally switches to a shared view pool, and then calls presenter.loadData with
 * this view and the current args. setData is the view method that shows the result: it installs
 * the layout manager, snap helper and padding, then hands the elements to the adapter. The adapter
 * exists only between attach and detach, so setData depends on arriving in that window.
 */
package com.elnetec.presentation.screen.list.view.bannercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.presentation.common.widget.recyclerview.ScrollingLinearLayoutManager
import com.microsoft.clarity.carousel.BannerCarouselArgs
import com.microsoft.clarity.carousel.BannerCarouselPresenter
import com.microsoft.clarity.carousel.BannerCarouselView
import com.microsoft.clarity.config.FeatureFlags
import com.microsoft.clarity.databinding.ViewScreenSectionBannerCarouselBinding
import com.microsoft.clarity.decoration.DividerDecoration
import com.microsoft.clarity.decoration.EdgeItemDecoration
import dagger.Lazy
import com.microsoft.clarity.pics.PicsLoader
import com.elnetec.R
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.extensions.getEdgeItemDecorationRecyclerContentPadding
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.dpToPx
import com.microsoft.clarity.extensions.isAttached

class ScreenSectionBannerCarouselLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerCarouselBase<BannerCarouselView, BannerCarouselPresenter>(context, attrs, defStyleAttr),
    BannerCarouselView {

    /**
     * In edit mode the binding is built eagerly from this view. Otherwise the delegate binds
     * lazily on first access.
     */
    private val binding: ViewScreenSectionBannerCarouselBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewScreenSectionBannerCarouselBinding>(ViewScreenSectionBannerCarouselBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, ViewScreenSectionBannerCarouselBinding>(
            emptyVbCallback()
        ) { viewGroup: ViewGroup -> ViewScreenSectionBannerCarouselBinding.bind(viewGroup) }
    }

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<BannerCarouselPresenter>

    /**
     * The pool is used only when view-pool sharing is enabled, in onAttachedToWindow.
     */
    @javax.inject.Inject lateinit var viewPool: RecyclerView.RecycledViewPool

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Stores the value and reloads through the presenter only while attached. Otherwise
     * onAttachedToWindow loads it later.
     */
    var args: BannerCarouselArgs? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs()
            }
        }

    /**
     * A horizontal, non-reversed layout manager. It is kept as a field so the same instance is
     * reused across attaches.
     */
    private val layoutManager =
        ScrollingLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
            100
        )

    /**
     * 6dp is converted to pixels. The snap offset is half of this value.
     */
    private val snapHelper = PaddedSnapHelper(
        context.dpToPx(6.0f)
    )

    override val layoutRes: Int
        get() = R.layout.view_screen_section_banner_carousel

    private var adapter: BannerCarouselAdapter? = null

    override fun createPresenter(): BannerCarouselPresenter = lazyPresenter.get()

    init {
        // Lets the carousel prefetch 4 items when it is nested inside another RecyclerView.
        layoutManager.initialPrefetchItemCount = 4

        // Decorations are added in init, which runs once, so reattaching does not stack
        // duplicates.
        val edgeItemDecoration =
            EdgeItemDecoration(
                context,
                R.dimen.carousel_item_spacing
            )
        val dividerItemDecoration = DividerDecoration(context)
        binding.recyclerView.addItemDecoration(edgeItemDecoration)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun bindArgs() {
        // Passes this view together with the current args, which may be null.
        presenter.loadData(this, args)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Translates adapter events into presenter calls. The presenter is looked up when each
        // event arrives.
        val onBannerEvent: (BannerCarouselAdapter.BannerEvent) -> Unit = { event ->
            when (event) {
                is BannerCarouselAdapter.BannerEvent.ItemDisplayed ->
                    presenter.onBannerDisplayed(
                        event.item
                    )

                is BannerCarouselAdapter.BannerEvent.ItemClicked ->
                    presenter.onBannerClicked(
                        event.item
                    )
            }
        }

        // Shares one view pool across carousels when the feature is on
        if (FeatureFlags.isViewPoolSharingEnabled()) {
            // Children are recycled on detach so that their views return to the shared pool when
            // the carousel leaves the window.
            layoutManager.setRecycleChildrenOnDetach(true)
            binding.recyclerView.setRecycledViewPool(viewPool)
        }

        // The adapter is replaced on every attach and set before bindArgs. This way, a presenter
        // response arriving through setData finds an adapter.
        adapter =
            BannerCarouselAdapter(
                picsLoader,
                onBannerEvent
            )
        binding.recyclerView.adapter = adapter
        bindArgs()
    }

    override fun onDetachedFromWindow() {
        // Cleared before super so the detached carousel no longer holds an adapter reference.
        adapter = null
        super.onDetachedFromWindow()
    }

    override fun setData(data: BannerCarouselArgs?) {
        // Null data hides the section. Non-null data with a null carousel keeps the view visible
        // and changes nothing else.
        setVisible(data != null)
        if (data != null) {
            data.carousel?.let { carousel: ScreenSectionBannerCarousel ->
                binding.recyclerView.layoutManager = layoutManager
                snapHelper.attachToRecyclerView(binding.recyclerView)
                // The bottom padding is five times the other sides. For example, a padding of 8px
                // gives left, top and right 8 and bottom 40.
                val padding = context.getEdgeItemDecorationRecyclerContentPadding(R.dimen.carousel_item_spacing)
                binding.recyclerView.setPadding(
                    padding,
                    padding,
                    padding,
                    padding * 5
                )
                // Depends on setData being called while attached, after onAttachedToWindow has
                // created the adapter.
                adapter!!.replaceItems(carousel.elements)
            }
        }
    }

    /** Snaps to the start, shifted back by half the padding between items. */
    inner class PaddedSnapHelper(
        private val itemPaddingPx: Int
    ) :
        GravitySnapHelper(GravityCompat.START) {

        /**
         * Takes the parent's [dx, dy] snap distance and reduces only dx by half the item padding,
         * using integer division. For example, with dx 120 and itemPaddingPx 12, the result is
         * 114. A padding of 7 subtracts 3.
         */
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
                .apply {
                    this[0] -= itemPaddingPx / 2
                }
        }
    }
}
