/*
 * Gives typed access to the views of a comp_action layout. bind wraps the given root, and the
 * constructor looks up all five views once, so later reads reuse those references.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.PieProgressView

/** View binding of layout comp_action, written by hand in the form the view-binding compiler gives. */
class CompActionBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * A missing id makes findViewById return null, which throws here because the property is
     * non-null; a view of a different class throws ClassCastException.
     */
    val titleTextView: TextView = rootView.findViewById(R.id.titleTextView)
    val subtitle1TextView: TextView = rootView.findViewById(R.id.subtitle1TextView)
    val icon: ImageView = rootView.findViewById(R.id.icon)
    val subtitle1Icon: ImageView = rootView.findViewById(R.id.subtitle1Icon)
    val pieProgress: PieProgressView = rootView.findViewById(R.id.pieProgress)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = CompActionBinding(view)
    }
}
