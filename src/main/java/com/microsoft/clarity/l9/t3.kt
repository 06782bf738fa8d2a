/*
 * Wraps an existing view uncast and finds the DetailsActionView by details_download_action; it
 * matches the favourite binding a4 except for the id.
 */
package com.microsoft.clarity.l9

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.DetailsActionView

/** Binding of the cover's download action layout `view_details_download_action`, inflated into [root]. */
class t3 private constructor(
    private val root: View,
    val actionView: DetailsActionView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = t3(
            view, view.findViewById(R.id.details_download_action),
        )
    }
}
