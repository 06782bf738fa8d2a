package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the recent-search row's layout `view_recent_search`: [b_4] the remove button, [c] the query, [d] the row. */
class t4 private constructor(private val root: View, val b_4: View, val c: TextView, val d: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun a(view: View) = t4(view, view.findViewById(R.id.recent_search_remove), view.findViewById(R.id.recent_search_query),
            view.findViewById(R.id.recent_search_row))
    }
}
