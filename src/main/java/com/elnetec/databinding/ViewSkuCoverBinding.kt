/*
 * Binds the product card's cover: bind finds eighteen views by id once and passes them to the
 * private constructor. They cover the previous and next controls, the cover frame and title, the
 * access header with its icons and text, and the listen button with its loading view and play
 * progress. They also cover the reviews, family-share, favourite, download and gain-access
 * actions, and the message bar.
 */
package com.elnetec.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout
import com.elnetec.presentation.common.widget.CoverFrameView
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.presentation.common.widget.MessageBarView
import com.elnetec.presentation.screen.actions.favouriteaction.FavouriteActionLayout
import com.elnetec.presentation.screen.sku.cover.detailsdownloadaction.DetailsDownloadActionLayout

/** Binding of the product card's cover layout `view_sku_cover`, inflated into [root]. */
class ViewSkuCoverBinding private constructor(
    private val root: View,
    val skuCoverPrevious: View,
    val skuCoverNext: View,
    val skuCoverFrame: CoverFrameView,
    val skuCoverTitle: TextView,
    val skuCoverAccessHeader: ViewGroup,
    val skuCoverAccessIcon: ImageView,
    val skuCoverClubIcon: ImageView,
    val skuCoverAccessText: TextView,
    val skuCoverListen: TextView,
    val skuCoverListenLoading: View,
    val skuCoverPlayProgress: PlayProgressLayout,
    val skuCoverReviews: DetailsActionView,
    val skuCoverFamilyShare: DetailsActionView,
    val skuCoverFavourite: FavouriteActionLayout,
    val skuCoverDownloadOrAccess: ViewGroup,
    val skuCoverDownload: DetailsDownloadActionLayout,
    val skuCoverGainAccess: DetailsActionView,
    val skuCoverMessage: MessageBarView,
) : ViewBinding {

    /**
     * Returns the view given to bind.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Each lookup sits at its parameter's position. Reviews, family share and gain access are
         * all DetailsActionView, and other fields share View, TextView or ImageView, so a
         * misplaced lookup compiles yet wires the wrong view.
         */
        @JvmStatic
        fun bind(view: View) = ViewSkuCoverBinding(
            view, view.findViewById(R.id.sku_cover_previous), view.findViewById(R.id.sku_cover_next), view.findViewById(R.id.sku_cover_frame), view.findViewById(R.id.sku_cover_title), view.findViewById(R.id.sku_cover_access_header), view.findViewById(R.id.sku_cover_access_icon), view.findViewById(R.id.sku_cover_club_icon), view.findViewById(R.id.sku_cover_access_text), view.findViewById(R.id.sku_cover_listen), view.findViewById(R.id.sku_cover_listen_loading), view.findViewById(R.id.sku_cover_play_progress), view.findViewById(R.id.sku_cover_reviews), view.findViewById(R.id.sku_cover_family_share), view.findViewById(R.id.sku_cover_favourite), view.findViewById(R.id.sku_cover_download_or_access), view.findViewById(R.id.sku_cover_download), view.findViewById(R.id.sku_cover_gain_access), view.findViewById(R.id.sku_cover_message),
        )
    }
}
