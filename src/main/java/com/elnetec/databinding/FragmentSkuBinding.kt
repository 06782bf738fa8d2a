/*
 * Wraps a fragment_sku root and finds its one recycler once, in bind.
 */
package com.elnetec.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the product card layout `fragment_sku`, inflated into [root]. */
class FragmentSkuBinding private constructor(
    private val root: View,
    val skuRecycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The root view is kept as given, and sku_recycler is searched for under it.
         */
        @JvmStatic
        fun bind(view: View) = FragmentSkuBinding(
            view, view.findViewById(R.id.sku_recycler),
        )
    }
}
