/*
 * Gives typed access to layout view_download_progress: bind looks up the pie progress view once by
 * id, and callers then read it as a field.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.PieProgressView

/** Binding of a list item's download progress layout `view_download_progress`, inflated into [root]. */
class ViewDownloadProgressBinding private constructor(
    private val root: View,
    val downloadProgressView: PieProgressView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The view passed in becomes the root that getRoot returns.
         */
        @JvmStatic
        fun bind(view: View) = ViewDownloadProgressBinding(
            view, view.findViewById(R.id.download_progress_view),
        )
    }
}
