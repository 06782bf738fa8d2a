/*
 * Shows a horizontal, snapping product carousel section driven by an injected presenter. Each
 * attach builds a new adapter and sets it on the RecyclerView. The adapter's callback forwards
 * product events to the presenter. The attach also sets the layout manager, the snap helper and,
 * when a debug switch allows, a shared view pool, and then passes args to the presenter. Setting
 * args while attached passes them again. setData hides the section for a null model and otherwise
 * pushes its products into the adapter. The adapter exists only between attach and detach.
 */
package com.elnetec.presentation.screen.list.view.productgrid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.a9.c as StoragesManager
import com.microsoft.clarity.ba.b as ClubInfoProvider
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.kd.a as PaddedSnapHelper
import com.microsoft.clarity.kd.e as GridItemDecoration
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.l9.e5 as ViewScreenSectionProductGridBinding
import com.microsoft.clarity.lf.a as ScreenSectionProductGridModel
import com.microsoft.clarity.lf.d as ScreenSectionProductGridPresenter
import com.microsoft.clarity.lf.e as ScreenSectionProductGridView
import com.microsoft.clarity.r9.c as DebugSwitches
import com.microsoft.clarity.se.q as ScreenSectionProductGridEvent
import com.microsoft.clarity.te.o as ProductGridAdapter
import dagger.Lazy
import com.microsoft.clarity.xa.c as PicsLoader
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.dpToPx

class ScreenSectionProductGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScreenSectionProductGridBase<ScreenSectionProductGridView, ScreenSectionProductGridPresenter>(
    context,
    attrs,
    defStyleAttr
), ScreenSectionProductGridView {

    /**
     * Read only when DebugSwitches.isViewPoolSharingOn() is true, so it may stay unset otherwise.
     */
    @javax.inject.Inject lateinit var viewPool: RecyclerView.RecycledViewPool

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<ScreenSectionProductGridPresenter>

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var storagesManager: StoragesManager

    @javax.inject.Inject lateinit var clubInfoProvider: ClubInfoProvider

    var args: ScreenSectionProductGridModel? = null
        set(value) {
            field = value

            if (isAttached) {
                bindArgs()
            }
        }

    /**
     * Non-null only while attached: created in onAttachedToWindow and cleared in
     * onDetachedFromWindow.
     */
    private var adapter: ProductGridAdapter? = null

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewScreenSectionProductGridBinding>(
            ViewScreenSectionProductGridBinding.bind(this)
        )
    } else {
        LazyViewBindingProperty<ViewGroup, ViewScreenSectionProductGridBinding>(emptyVbCallback()) { viewGroup ->
            ViewScreenSectionProductGridBinding.bind(viewGroup)
        }
    }

    /**
     * Horizontal and not reversed; kept as a field so the same manager is reattached on every
     * attach.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Snap padding is 6 dp converted to pixels for this context's density, e.g. 18 px at a density
     * of 3.
     */
    private val snapHelper = PaddedSnapHelper(context.dpToPx(6f))

    init {
        val productDecoration = GridItemDecoration(
            context,
            R.dimen.carousel_item_spacing
        )
        // Added once here rather than on attach, because RecyclerView stacks every added
        // decoration and repeated attaches would multiply the spacing.
        binding.products.addItemDecoration(productDecoration)

        // When this list sits inside another scrolling RecyclerView, 4 items are prefetched as it
        // scrolls into view.
        layoutManager.initialPrefetchItemCount = 4
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The callback reads args when an event fires rather than capturing it at creation, so
        // clicks use the latest model and are ignored while args is null.
        adapter = ProductGridAdapter(
            context,
            picsLoader,
            clubInfoProvider,
            storagesManager
        ) { event ->
            when (event) {
                is ScreenSectionProductGridEvent.k ->
                    args?.let { model ->
                        presenter.onProductClicked(model, event.product())
                    }
                is ScreenSectionProductGridEvent.a ->
                    args?.let {
                        // Unlike a product click, this branch sends only the product, yet it is
                        // still skipped while args is null.
                        presenter.onProductActionsClicked(event.product())
                    }
            }
        }

        binding.products.adapter = adapter

        if (DebugSwitches.isViewPoolSharingOn()) {
            // Children are recycled into the pool when the list detaches, so other lists sharing
            // viewPool can reuse those views.
            layoutManager.setRecycleChildrenOnDetach(true)
            binding.products.setRecycledViewPool(viewPool)
        }
        binding.products.layoutManager = layoutManager

        snapHelper.attach(binding.products)

        // Bound last, so if the presenter responds by calling setData, the adapter is already in
        // place for its !! read.
        bindArgs()
    }

    override fun onDetachedFromWindow() {
        // Drops the adapter built on attach; the next attach creates a fresh one.
        adapter = null
        super.onDetachedFromWindow()
    }

    override val layoutRes get() = R.layout.view_screen_section_product_grid

    /**
     * Same deferred presenter creation as lazyPresenter allows: nothing is built until the base
     * class asks.
     */
    override fun createPresenter() = lazyPresenter.get()

    private fun bindArgs() {
        presenter.onArgs(this, args)
    }

    override fun setData(model: ScreenSectionProductGridModel?) {
        setVisible(model != null)
        if (model == null) return

        // Requires an attached view, since adapter is non-null only between attach and detach and
        // !! throws otherwise.
        adapter!!.setProducts(model.products())
    }
}
