/*
 * Wraps an existing view without casting its root and finds the DetailsActionView by
 * favourite_action. There is no inflate here, so it only binds a view already created.
 */
package com.microsoft.clarity.l9

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.DetailsActionView

/** Binding of the favourite toggle layout `view_favourite_action`, inflated into [root]. */
class a4 private constructor(
    private val root: View,
    val actionView: DetailsActionView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = a4(
            view, view.findViewById(R.id.favourite_action),
        )
    }
}
