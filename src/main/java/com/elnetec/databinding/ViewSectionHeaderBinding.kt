/*
 * Binds a section header and exposes its title and sort text views, each found once by id in bind.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the product card's section header layout `view_section_header`, inflated into [root]. */
class ViewSectionHeaderBinding private constructor(
    private val root: View,
    val sectionHeaderTitle: TextView,
    val sectionHeaderSort: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Both fields are TextView, so only the lookup order decides which one is the title and
         * which is the sort.
         */
        @JvmStatic
        fun bind(view: View) = ViewSectionHeaderBinding(
            view, view.findViewById(R.id.section_header_title), view.findViewById(R.id.section_header_sort),
        )
    }
}
