/*
 * Wraps the account removal view uncast and finds six children by their remove_account ids, in
 * constructor order. Three TextViews come first (status, otherCatalogs and footer), so swapping
 * any two of them would still compile and bind the wrong text. removeButton is a plain View found
 * by remove_account_button.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/**
 * Binding of the account removal's layout `view_remove_account`; [catalogImage] and [catalogLabel] show the user's
 * catalog.
 */
class w4 private constructor(
    private val root: View,
    val status: TextView,
    val otherCatalogs: TextView,
    val footer: TextView,
    val catalogImage: ImageView,
    val catalogLabel: TextView,
    val removeButton: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = w4(
            view, view.findViewById(R.id.remove_account_status), view.findViewById(R.id.remove_account_other_catalogs),
            view.findViewById(R.id.remove_account_footer), view.findViewById(R.id.remove_account_catalog_image),
            view.findViewById(R.id.remove_account_catalog_label), view.findViewById(R.id.remove_account_button),
        )
    }
}
