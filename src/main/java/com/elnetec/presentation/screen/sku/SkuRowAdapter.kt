/*
 * Turns the product card's row list into views: getItemViewType maps each row's class to a type
 * constant, onCreateViewHolder builds the matching layout for that type, and onBindViewHolder
 * casts the view back and hands it the row's args. Rows are replaced whole through setItems; the
 * footer row gets the load-more callback and the tab changer forwards clicks on its two halves.
 */
package com.elnetec.presentation.screen.sku

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout
import com.elnetec.presentation.screen.list.view.marker.MarkerLayout
import com.elnetec.presentation.screen.list.view.tabchanger.TabChangerLayout
import com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout
import com.elnetec.presentation.screen.sku.cover.SkuCoverLayout
import com.elnetec.presentation.screen.sku.details.SkuDetailsLayout
import com.elnetec.presentation.screen.sku.packelement.PackElementLayout
import com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderLayout
import com.microsoft.clarity.extensions.dpToPx
import com.microsoft.clarity.lg.b

/**
 * The product card's rows, a view per row kind; the list's end marker asks for the next page through [onLoadMore]. Rows
 * of other kinds show nothing; the tab clicks go to [onEpisodesTabClicked] and
 * [onDetailsTabClicked].
 */
class SkuRowAdapter(
    private val onLoadMore: () -> Unit,
    private val onEpisodesTabClicked: () -> Unit,
    private val onDetailsTabClicked: () -> Unit,
) : RecyclerView.Adapter<SkuRowAdapter.Holder>() {

    /**
     * Replaced wholesale by setItems and never edited in place.
     */
    private var rows: List<b> = emptyList()

    fun setItems(items: List<b>) {
        rows = items
        // Rebinds every row, since no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The first matching branch wins; a row of any class not listed becomes NONE and shows as an
     * empty view.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is com.microsoft.clarity.lg.e -> COVER
        is com.microsoft.clarity.lg.f -> DETAILS
        is com.microsoft.clarity.lg.j -> EPISODE
        is com.microsoft.clarity.lg.l -> SECTION_HEADER
        is com.microsoft.clarity.lg.h -> FOOTER
        is com.microsoft.clarity.lg.i -> SPACER
        is com.microsoft.clarity.lg.k -> REVIEW
        is com.microsoft.clarity.lg.m -> TAB_CHANGER
        is com.microsoft.clarity.lg.d -> BROWSE_HEADER
        is com.microsoft.clarity.lg.c -> ATTACHMENT
        else -> NONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val view = when (viewType) {
            COVER -> SkuCoverLayout(context)
            DETAILS -> SkuDetailsLayout(context)
            EPISODE -> PackElementLayout(context)
            SECTION_HEADER -> SectionHeaderLayout(context)
            REVIEW -> ProductReviewLayout(context)
            FOOTER -> MarkerLayout(context)
            // The clicks are subscribed once, when the view is built and not on bind, so a
            // recycled tab changer keeps a single pair of handlers.
            TAB_CHANGER -> TabChangerLayout(context).also { v ->
                v.onLeftBackgroundClicked().subscribe { onEpisodesTabClicked() }
                v.onRightBackgroundClicked().subscribe { onDetailsTabClicked() }
            }
            BROWSE_HEADER -> BrowseHeaderItemLayout(context)
            ATTACHMENT -> com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout(context)
            else -> View(context)
        }
        // Layouts that set no params of their own get full width and their content's height; the
        // spacer's bind later edits this height.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each cast relies on onCreateViewHolder having built this class for the same view type,
        // so a row class added here must also be added to getItemViewType and onCreateViewHolder,
        // or the cast throws ClassCastException. The spacer only changes the height on params
        // already set at creation.
        when (val row = rows[position]) {
            is com.microsoft.clarity.lg.e -> (holder.itemView as SkuCoverLayout).args = row.args
            is com.microsoft.clarity.lg.f -> (holder.itemView as SkuDetailsLayout).args = row.args
            is com.microsoft.clarity.lg.j -> (holder.itemView as PackElementLayout).args = row.args
            is com.microsoft.clarity.lg.l -> (holder.itemView as SectionHeaderLayout).args = row.args
            is com.microsoft.clarity.lg.k -> (holder.itemView as ProductReviewLayout).args = row.args
            is com.microsoft.clarity.lg.h -> (holder.itemView as MarkerLayout).onShown = onLoadMore
            is com.microsoft.clarity.lg.m -> (holder.itemView as TabChangerLayout).args = row.args
            is com.microsoft.clarity.lg.d -> (holder.itemView as BrowseHeaderItemLayout).args = row.args
            is com.microsoft.clarity.lg.c ->
                (holder.itemView as com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout).args = row.args
            is com.microsoft.clarity.lg.i -> holder.itemView.layoutParams.height = holder.itemView.context.dpToPx(row.heightDp)
            else -> Unit
        }
    }

    /**
     * Holds nothing beyond the row view; all row state lives in the view itself.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View types must be distinct; NONE covers rows the adapter does not know.
     */
    private companion object {
        const val NONE = 0
        const val COVER = 1
        const val DETAILS = 2
        const val EPISODE = 3
        const val SECTION_HEADER = 4
        const val FOOTER = 5
        const val SPACER = 6
        const val REVIEW = 7
        const val TAB_CHANGER = 8
        const val BROWSE_HEADER = 9
        const val ATTACHMENT = 10
    }
}
