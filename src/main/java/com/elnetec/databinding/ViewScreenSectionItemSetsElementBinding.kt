/*
 * Binds an item-sets element: bind finds its card, banner, label and club icon by id once and
 * passes them to the private constructor.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the item-sets element's layout `view_screen_section_item_sets_element`, inflated into [root]. */
class ViewScreenSectionItemSetsElementBinding private constructor(
    private val root: View,
    val itemSetsCard: View,
    val itemSetsBanner: ImageView,
    val itemSetsLabel: TextView,
    val itemSetsClubIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Lookups follow the constructor's parameter order; banner and club icon are both
         * ImageView, so swapping them would still compile.
         */
        @JvmStatic
        fun bind(view: View) = ViewScreenSectionItemSetsElementBinding(
            view, view.findViewById(R.id.item_sets_card), view.findViewById(R.id.item_sets_banner),
            view.findViewById(R.id.item_sets_label), view.findViewById(R.id.item_sets_club_icon),
        )
    }
}
