/*
 * Wraps the sort row view uncast and finds the label by sort_label and the row by sort_row, in
 * constructor order.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the sort row's layout `view_sort`. */
class k5 private constructor(private val root: View, val label: TextView, val row: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = k5(view, view.findViewById(R.id.sort_label), view.findViewById(R.id.sort_row))
    }
}
