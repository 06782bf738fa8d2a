/*
 * Wraps the gain-access layout so callers reach its five icons, the overlay, the title and
 * subtitle, and the lowest-price row with its label as typed fields. Each field gets one
 * findViewById on rootView when bind builds the binding. Later reads cost nothing, and they never
 * see views added to the tree afterwards.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_gain_access, written by hand in the form the view-binding compiler gives. */
class ViewGainAccessBinding private constructor(private val rootView: View) : ViewBinding {
    val icon: ImageView = rootView.findViewById(R.id.icon)
    val discountIcon: ImageView = rootView.findViewById(R.id.discountIcon)
    val subscriptionDiscountIcon: ImageView = rootView.findViewById(R.id.subscriptionDiscountIcon)
    val subscriptionIcon: ImageView = rootView.findViewById(R.id.subscriptionIcon)
    val oneOffIcon: ImageView = rootView.findViewById(R.id.oneOffIcon)
    val overlayView: View = rootView.findViewById(R.id.overlayView)
    val titleTextView: TextView = rootView.findViewById(R.id.titleTextView)
    val subtitleTextView: TextView = rootView.findViewById(R.id.subtitleTextView)
    val oneOffLowestCatalogDiscountPriceLabel: TextView = rootView.findViewById(R.id.oneOffLowestCatalogDiscountPriceLabel)
    val oneOffLowestCatalogDiscountPriceRoot: LinearLayout = rootView.findViewById(R.id.oneOffLowestCatalogDiscountPriceRoot)

    /**
     * Returns the view given to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewGainAccessBinding(view)
    }
}
