/*
 * Shows products as ViewPager2 pages and keeps the pager and its view model in step both ways. A
 * page the user selects is reported through onPageShown. Each rendered state replaces the
 * adapter's items and moves the pager to the state's position without animation. The pager
 * reference exists only between onViewCreated and onDestroyView.
 */
package com.elnetec.presentation.screen.cards

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.microsoft.clarity.ad.e0

/** The cards pager: a page per product, the shown one told to the view model; the button opens its details. */
class CardsFragment : e0<com.microsoft.clarity.be.a, com.microsoft.clarity.be.e, CardsViewModel>(R.layout.fragment_cards) {

    override val viewModel: CardsViewModel by viewModels {
        com.microsoft.clarity.cp.a.b(this, defaultViewModelProviderFactory)
    }

    private val adapter = PageAdapter()
    private var pager: ViewPager2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById<ViewPager2>(R.id.cards_pager).also {
            it.adapter = adapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions at or beyond the adapter's item count are not reported.
                    if (position < adapter.itemCount) viewModel.onPageShown(position)
                }
            })
        }
        view.findViewById<View>(R.id.cards_details).setOnClickListener { viewModel.openDetails() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no destroyed view; render's null-checked call then skips
        // the position step.
        pager = null
        super.onDestroyView()
    }

    override fun render(data: com.microsoft.clarity.be.e) {
        adapter.setItems(data.products)
        // The pager moves only when the position differs, so rendering the page already shown does
        // nothing. A move made here still fires onPageSelected and reports the same position back.
        pager?.takeIf { it.currentItem != data.position }?.setCurrentItem(data.position, false)
    }

    /** A page per product: its name. */
    private class PageAdapter : RecyclerView.Adapter<PageAdapter.Holder>() {
        private var products: List<Product> = emptyList()

        fun setItems(items: List<Product>) {
            // An equal list skips notifyDataSetChanged, so repeated renders of the same products
            // don't rebind every page.
            if (items == products) return
            products = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            (holder.itemView as TextView).text = products[position].name
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view)
    }
}
