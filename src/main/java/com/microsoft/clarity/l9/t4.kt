/*
 * Wraps a recent search row uncast and finds the remove button, query text and row by their
 * recent_search ids; removeButton and row are plain Views.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the recent-search row's layout `view_recent_search`. */
class t4 private constructor(private val root: View, val removeButton: View, val query: TextView, val row: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = t4(view, view.findViewById(R.id.recent_search_remove), view.findViewById(R.id.recent_search_query),
            view.findViewById(R.id.recent_search_row))
    }
}
