/*
 * Wraps a view_details_action root and looks up its icon image, icon text and pie progress once,
 * at construction.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.PieProgressView

/** View binding of layout view_details_action, written by hand in the form the view-binding compiler gives. */
class ViewDetailsActionBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each property is non-null, so a layout lacking any of these ids makes construction throw.
     */
    val iconImageView: ImageView = rootView.findViewById(R.id.iconImageView)
    val iconTextView: TextView = rootView.findViewById(R.id.iconTextView)
    val pieProgress: PieProgressView = rootView.findViewById(R.id.pieProgress)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewDetailsActionBinding(view)
    }
}
