/*
 * Finds a section header's title text and its button inside an inflated view, and keeps both
 * beside the root that getRoot returns.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the section header's layout `view_screen_section_header`, inflated into [root]. */
class ViewScreenSectionHeaderBinding private constructor(
    private val root: View,
    val title: TextView,
    val button: Button,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Title and button are looked up in this order to match the constructor's parameters.
         */
        @JvmStatic
        fun bind(view: View) = ViewScreenSectionHeaderBinding(
            view, view.findViewById(R.id.section_header_title), view.findViewById(R.id.section_header_button),
        )
    }
}
