/*
 * Shows a list of image URLs as square thumbnails. setItems replaces the whole list and rebinds
 * every row, and each bind hands one URL and that row's ImageView to the PicsLoader.
 */
package com.microsoft.clarity.browseheaderitems

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.pics.PicsType

/** The thumbnails of a browse header: one image per URL. */
class BrowseHeaderItemsAdapter(private val picsLoader: PicsLoader) : RecyclerView.Adapter<BrowseHeaderItemsAdapter.Holder>() {

    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The same dimension sets both width and height, so every cell is square; the size is read
        // again for each new holder.
        val size = parent.resources.getDimensionPixelSize(R.dimen.browse_header_thumbnail)
        return Holder(ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) =
        picsLoader.load(items[position], holder.itemView as ImageView, PicsType.IMAGE)

    class Holder(view: ImageView) : RecyclerView.ViewHolder(view)
}
