/*
 * Wraps the header view uncast, finding the add button by kids_header_add and the label by
 * kids_header_label; addButton is a TextView, not a Button.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the kids/family header `view_add_kids_or_family_header`. */
class i3 private constructor(private val root: View, val addButton: TextView, val label: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = i3(view, view.findViewById(R.id.kids_header_add), view.findViewById(R.id.kids_header_label))
    }
}
