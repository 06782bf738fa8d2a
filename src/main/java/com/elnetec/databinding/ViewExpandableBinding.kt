/*
 * Binds the views of an expandable row: bind finds the card, label, text and icon by id once and
 * passes them to the private constructor.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the expandable row's layout `view_expandable`, inflated into [root]. */
class ViewExpandableBinding private constructor(
    private val root: View,
    val expandableCard: View,
    val expandableLabel: TextView,
    val expandableText: TextView,
    val expandableIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Arguments follow the constructor's parameter order, so a new view needs a parameter and
         * a lookup at the same position.
         */
        @JvmStatic
        fun bind(view: View) = ViewExpandableBinding(
            view, view.findViewById(R.id.expandable_card), view.findViewById(R.id.expandable_label),
            view.findViewById(R.id.expandable_text), view.findViewById(R.id.expandable_icon),
        )
    }
}
