/*
 * Binds a list item's icon strip: bind finds the download progress layout and the pack and club
 * icons by id once and passes them to the private constructor.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout
import com.elnetec.presentation.common.widget.SquareImageView

/** Binding of a list item's icons layout `view_list_item_icons`, inflated into [root]. */
class ViewListItemIconsBinding private constructor(
    private val root: View,
    val listItemDownloadProgress: DownloadProgressLayout,
    val listItemPackIcon: SquareImageView,
    val listItemClubIcon: SquareImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Lookups must stay in the constructor's parameter order; the two icons share a type, so
         * swapping them would still compile.
         */
        @JvmStatic
        fun bind(view: View) = ViewListItemIconsBinding(
            view, view.findViewById(R.id.list_item_download_progress), view.findViewById(R.id.list_item_pack_icon), view.findViewById(R.id.list_item_club_icon),
        )
    }
}
