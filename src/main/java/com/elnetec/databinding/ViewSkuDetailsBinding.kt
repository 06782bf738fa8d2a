/*
 * Binds the product card's details table: bind finds twenty-four views by id once and hands them
 * to the private constructor. Time, author, lector, publisher, item count, updated and published
 * each have a row and a label. Time, item count and the two dates also have a value text, while
 * author, lector and publisher list their entries in flexbox layouts. The contained-in flexbox,
 * the gain-access layout and the description complete the set.
 */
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
    val skuDetailsTimeRow: View,
    val skuDetailsTimeLabel: TextView,
    val skuDetailsAuthorRow: View,
    val skuDetailsAuthorLabel: TextView,
    val skuDetailsLectorRow: View,
    val skuDetailsLectorLabel: TextView,
    val skuDetailsPublisherRow: View,
    val skuDetailsPublisherLabel: TextView,
    val skuDetailsContainsItemCountRow: View,
    val skuDetailsContainsItemCountLabel: TextView,
    val skuDetailsUpdatedAtRow: View,
    val skuDetailsUpdatedAtLabel: TextView,
    val skuDetailsPublishedAtRow: View,
    val skuDetailsPublishedAtLabel: TextView,
    val skuDetailsTimeValue: TextView,
    val skuDetailsContainsItemCountValue: TextView,
    val skuDetailsUpdatedAtValue: TextView,
    val skuDetailsPublishedAtValue: TextView,
    val skuDetailsAuthorFlexbox: FlexboxLayout,
    val skuDetailsLectorFlexbox: FlexboxLayout,
    val skuDetailsPublisherFlexbox: FlexboxLayout,
    val skuDetailsContainedIn: FlexboxLayout,
    val skuDetailsGainAccess: GainAccessLayout,
    val skuDetailsDescription: TextView,
) : ViewBinding {

    /**
     * Returns the view given to bind.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Lookups follow the constructor's order: all rows and labels first, then values, then
         * flexboxes. Rows share View, and labels and values share TextView, so a misordered lookup
         * compiles but fills the wrong field. A new row needs a parameter and a lookup at matching
         * positions.
         */
        @JvmStatic
        fun bind(view: View) = ViewSkuDetailsBinding(
            view, view.findViewById(R.id.sku_details_time_row), view.findViewById(R.id.sku_details_time_label), view.findViewById(R.id.sku_details_author_row), view.findViewById(R.id.sku_details_author_label), view.findViewById(R.id.sku_details_lector_row), view.findViewById(R.id.sku_details_lector_label), view.findViewById(R.id.sku_details_publisher_row), view.findViewById(R.id.sku_details_publisher_label), view.findViewById(R.id.sku_details_contains_item_count_row), view.findViewById(R.id.sku_details_contains_item_count_label), view.findViewById(R.id.sku_details_updated_at_row), view.findViewById(R.id.sku_details_updated_at_label), view.findViewById(R.id.sku_details_published_at_row), view.findViewById(R.id.sku_details_published_at_label), view.findViewById(R.id.sku_details_time_value), view.findViewById(R.id.sku_details_contains_item_count_value), view.findViewById(R.id.sku_details_updated_at_value), view.findViewById(R.id.sku_details_published_at_value), view.findViewById(R.id.sku_details_author_flexbox), view.findViewById(R.id.sku_details_lector_flexbox), view.findViewById(R.id.sku_details_publisher_flexbox), view.findViewById(R.id.sku_details_contained_in), view.findViewById(R.id.sku_details_gain_access), view.findViewById(R.id.sku_details_description),
        )
    }
}
