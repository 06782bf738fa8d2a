/*
 * Binds the rows of a product grid. Each row shows the cover through the picture loader, the name,
 * a play-progress strip for audiobooks only, and an actions button shown according to a
 * per-product flag. Row taps and button taps are reported through onEvent with the bound product,
 * and setProducts replaces the whole list at once.
 */
package com.microsoft.clarity.te

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.Product
import com.elnetec.databinding.ItemProductGridBinding
import com.microsoft.clarity.se.q
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.xa.a as ImageType
import com.microsoft.clarity.xa.c as PicsLoader

/**
 * The products of a product grid: cover, name, an audiobook's play progress and the actions button; a tap sends [q.k],
 * the button [q.a].
 */
class o(
    context: Context,
    private val picsLoader: PicsLoader,
    @Suppress("unused") clubInfoProvider: com.microsoft.clarity.ba.b,
    @Suppress("unused") storagesManager: com.microsoft.clarity.a9.c,
    private val onEvent: (q) -> Unit,
) : RecyclerView.Adapter<o.Holder>() {

    private val inflater = LayoutInflater.from(context)
    private var items: List<Product> = emptyList()

    /** Shows [products]. */
    fun setProducts(products: List<Product>) {
        items = products
        // Redraws every row, because the whole list is replaced without any diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemProductGridBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = items[position]
        holder.binding.productGridName.text = product.name
        picsLoader.show(product.imageUrl, holder.binding.productGridCover.coverImage, ImageType.COVER)
        // Set on every bind, and null for non-audiobooks, so a recycled row never keeps an earlier
        // audiobook's progress; the visibility and listeners below are reset for the same reason.
        holder.binding.productGridPlayProgress.args = if (product.type == com.elnetec.data.memory.entity.enums.ProductType.AUDIOBOOK)
            com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout.Args(product.id) else null
        // The listener captures this bind's product, so a recycled holder reports the row it shows
        // now.
        holder.binding.root.setOnClickListener { onEvent(q.k(product)) }
        holder.binding.productGridActions.setVisible(product.isShowActionsButton)
        holder.binding.productGridActions.setOnClickListener { onEvent(q.a(product)) }
    }

    class Holder(val binding: ItemProductGridBinding) : RecyclerView.ViewHolder(binding.root)
}
