/*
 * Wraps any root view and finds the RecyclerView by product_grid_list; nothing here sets its
 * adapter or layout manager.
 */
package com.microsoft.clarity.l9

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the product grid's layout `view_screen_section_product_grid`. */
class e5 private constructor(private val root: View, val products: RecyclerView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = e5(view, view.findViewById(R.id.product_grid_list))
    }
}
