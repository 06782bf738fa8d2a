/*
 * Gives typed access to the download action row: the action view plus its remove, pause and resume
 * controls, all found once under the root in bind.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.ActionView

/** Binding of the download action row's layout `view_download_action`, inflated into [root]. */
class ViewDownloadActionBinding private constructor(
    private val root: View,
    val downloadActionView: ActionView,
    val downloadActionRemove: View,
    val downloadActionPause: View,
    val downloadActionResume: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Only downloadActionView must be an ActionView; the three controls are plain View.
         */
        @JvmStatic
        fun bind(view: View) = ViewDownloadActionBinding(
            view, view.findViewById(R.id.download_action_view), view.findViewById(R.id.download_action_remove),
            view.findViewById(R.id.download_action_pause), view.findViewById(R.id.download_action_resume),
        )
    }
}
