/*
 * Gathers the browse header's views from an inflated view: the image with its overlay, the
 * download pie and error icon, the title, counter, loader and notification count, the subtitle,
 * the thumbnail list and the description.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.PieProgressView
import com.elnetec.presentation.screen.list.view.browseheaderitem.HeaderLoaderView

/** Binding of the browse header's layout `view_browse_header`, inflated into [root]. */
class ViewBrowseHeaderBinding private constructor(
    private val root: View,
    val overlayView: View,
    val image: ImageView,
    val downloadPieProgress: PieProgressView,
    val downloadErrorImage: ImageView,
    val title: TextView,
    val counterLabel: TextView,
    val cHeaderLoader: HeaderLoaderView,
    val notificationCounter: TextView,
    val subtitleLabel: TextView,
    val rvList: RecyclerView,
    val description: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The eleven lookups match constructor parameters by position; with several ImageViews and
         * TextViews a swapped pair still compiles, so keep this order in step with the
         * constructor.
         */
        @JvmStatic
        fun bind(view: View) = ViewBrowseHeaderBinding(
            view, view.findViewById(R.id.browse_header_overlay), view.findViewById(R.id.browse_header_image),
            view.findViewById(R.id.browse_header_pie_progress), view.findViewById(R.id.browse_header_error_image),
            view.findViewById(R.id.browse_header_title), view.findViewById(R.id.browse_header_counter),
            view.findViewById(R.id.browse_header_loader), view.findViewById(R.id.browse_header_notification_counter),
            view.findViewById(R.id.browse_header_subtitle), view.findViewById(R.id.browse_header_list),
            view.findViewById(R.id.browse_header_description),
        )
    }
}
