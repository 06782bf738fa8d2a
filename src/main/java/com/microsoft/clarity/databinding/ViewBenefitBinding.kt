/*
 * Finds a benefit row's icon, label and text inside an already inflated view.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the benefit row's layout `view_benefit`, inflated into [root]. */
class ViewBenefitBinding private constructor(
    private val root: View,
    val icon: ImageView,
    val label: TextView,
    val text: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * label and text are both TextViews, so their order here must match the constructor's.
         */
        @JvmStatic
        fun bind(view: View) = ViewBenefitBinding(
            view, view.findViewById(R.id.benefit_icon), view.findViewById(R.id.benefit_label), view.findViewById(R.id.benefit_text),
        )
    }
}
