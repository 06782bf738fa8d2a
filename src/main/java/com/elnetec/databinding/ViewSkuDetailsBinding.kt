package com.elnetec.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.GainAccessLayout
import com.google.android.flexbox.FlexboxLayout

/** Binding of the product card's details table layout `view_sku_details`, inflated into [root]. */
class ViewSkuDetailsBinding private constructor(
    private val root: View,
    val timeRow: View,
    val timeLabel: TextView,
    val authorRow: View,
    val authorLabel: TextView,
    val lectorRow: View,
    val lectorLabel: TextView,
    val publisherRow: View,
    val publisherLabel: TextView,
    val containsItemCountRow: View,
    val containsItemCountLabel: TextView,
    val updatedAtRow: View,
    val updatedAtLabel: TextView,
    val publishedAtRow: View,
    val publishedAtLabel: TextView,
    val timeValue: TextView,
    val containsItemCountValue: TextView,
    val updatedAtValue: TextView,
    val publishedAtValue: TextView,
    val authorFlexbox: FlexboxLayout,
    val lectorFlexbox: FlexboxLayout,
    val publisherFlexbox: FlexboxLayout,
    val containedInRoot: FlexboxLayout,
    val gainAccessButton: GainAccessLayout,
    val description: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ViewSkuDetailsBinding(
            view, view.findViewById(R.id.sku_details_time_row), view.findViewById(R.id.sku_details_time_label), view.findViewById(R.id.sku_details_author_row), view.findViewById(R.id.sku_details_author_label), view.findViewById(R.id.sku_details_lector_row), view.findViewById(R.id.sku_details_lector_label), view.findViewById(R.id.sku_details_publisher_row), view.findViewById(R.id.sku_details_publisher_label), view.findViewById(R.id.sku_details_contains_item_count_row), view.findViewById(R.id.sku_details_contains_item_count_label), view.findViewById(R.id.sku_details_updated_at_row), view.findViewById(R.id.sku_details_updated_at_label), view.findViewById(R.id.sku_details_published_at_row), view.findViewById(R.id.sku_details_published_at_label), view.findViewById(R.id.sku_details_time_value), view.findViewById(R.id.sku_details_contains_item_count_value), view.findViewById(R.id.sku_details_updated_at_value), view.findViewById(R.id.sku_details_published_at_value), view.findViewById(R.id.sku_details_author_flexbox), view.findViewById(R.id.sku_details_lector_flexbox), view.findViewById(R.id.sku_details_publisher_flexbox), view.findViewById(R.id.sku_details_contained_in), view.findViewById(R.id.sku_details_gain_access), view.findViewById(R.id.sku_details_description),
        )
    }
}
