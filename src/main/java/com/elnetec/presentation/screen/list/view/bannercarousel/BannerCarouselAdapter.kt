/*
 * Feeds a looping horizontal banner list. Whenever elements exist, the reported item count is
 * Integer.MAX_VALUE, and each position is mapped back to an element by modulo. Each bind reports
 * ItemDisplayed to the listener and routes root-view clicks to ItemClicked through the RxAdapter's
 * subscribe. replaceItems swaps the whole list and triggers a full refresh.
 */
package com.elnetec.presentation.screen.list.view.bannercarousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel.Element
import com.microsoft.clarity.adapter.RxAdapter
import com.microsoft.clarity.databinding.ItemScreenSectionBannerCarouselElementBinding
import timber.log.Timber
import com.microsoft.clarity.pics.PicType
import com.microsoft.clarity.pics.PicsLoader
import com.jakewharton.rxbinding4.view.clicks

class BannerCarouselAdapter(
    private val picsLoader: PicsLoader,
    private val listener: (event: BannerEvent) -> Unit
) : RxAdapter<BannerCarouselAdapter.BaseViewHolder>() {

    private val items = ArrayList<Element>()

    // Endless scrolling: positions wrap around the element list
    override fun getItemCount() = if (items.isEmpty()) 0 else Integer.MAX_VALUE

    /**
     * Returns the real number of elements, unlike getItemCount, which returns the looping count.
     */
    fun getItemsSize() = items.size

    fun replaceItems(data: List<Element>) {
        // The debug string is built only when at least one Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        when (holder) {
            is BannerViewHolder -> {
                // The modulo wraps positions onto the element list. For example, with 3 elements,
                // position 7 gives 7 % 3 = 1. items is never empty here, because getItemCount
                // returns 0 in that case, so no division by zero occurs.
                val listItem = items[position % items.size]
                holder.bind(listItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Only viewType 0 is handled. Any other value throws IllegalStateException via error.
        return when (viewType) {
            0 -> {
                val binding =
                    ItemScreenSectionBannerCarouselElementBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                BannerViewHolder(
                    binding
                )
            }

            else -> error("Illegal viewType = $viewType")
        }
    }

    sealed class BannerEvent {
        data class ItemClicked(val item: Element) : BannerEvent()
        data class ItemDisplayed(val item: Element) : BannerEvent()
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BannerViewHolder(
        private val binding: ItemScreenSectionBannerCarouselElementBinding
    ) : BaseViewHolder(binding.root) {

        fun bind(item: Element) {
            // ItemDisplayed fires on every bind, so a position that is rebound or recycled reports
            // again.
            listener(BannerEvent.ItemDisplayed(item))
            subscribe(binding.root.clicks()) {
                listener(BannerEvent.ItemClicked(item))
            }
            // contentDescription is set only when a label exists. A null label leaves the view's
            // current description in place.
            item.accessibilityLabel?.let {
                binding.root.contentDescription =
                    it
            }
            picsLoader.load(item.bannerUrl, binding.bannerImage, PicType.IMAGE)
        }

    }
}
