/*
 * Binds layout view_play_progress and exposes the pie progress view that bind finds once by id.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.PieProgressView

/** Binding of the play progress layout `view_play_progress`, inflated into [root]. */
class ViewPlayProgressBinding private constructor(
    private val root: View,
    val playProgressView: PieProgressView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The view passed in is kept as the root that getRoot returns.
         */
        @JvmStatic
        fun bind(view: View) = ViewPlayProgressBinding(
            view, view.findViewById(R.id.play_progress_view),
        )
    }
}
