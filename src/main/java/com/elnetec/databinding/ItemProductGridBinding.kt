/*
 * Gives typed access to one product grid item: its cover, name, play progress and actions button.
 * inflate creates the layout and hands it to bind, which looks each view up once and keeps the
 * references.
 */
package com.elnetec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.RoundedCoverFrameView

/** Binding of one product of the product grid, layout `item_product_grid`. */
class ItemProductGridBinding private constructor(
    private val root: LinearLayout,
    val productGridCover: RoundedCoverFrameView,
    val productGridName: TextView,
    val productGridPlayProgress: com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout,
    val productGridActions: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The root must be a LinearLayout; any other root throws ClassCastException here.
         */
        @JvmStatic
        fun bind(view: View) = ItemProductGridBinding(
            view as LinearLayout, view.findViewById(R.id.product_grid_cover),
            view.findViewById(R.id.product_grid_name),
            view.findViewById(R.id.product_grid_play_progress),
            view.findViewById(R.id.product_grid_actions),
        )

        /**
         * When attachToParent is false, bind receives the inflated item's root, and parent still
         * supplies layout params for that root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_product_grid, parent, attachToParent))
    }
}
