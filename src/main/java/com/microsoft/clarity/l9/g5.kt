/*
 * Wraps any root view and finds the box by search_box and its label by search_box_label; the root
 * is kept without a cast.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the search box's layout `view_search_box`. */
class g5 private constructor(private val root: View, val box: View, val label: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = g5(view, view.findViewById(R.id.search_box), view.findViewById(R.id.search_box_label))
    }
}
