/*
 * Holds typed references to the catalog/country layout's views: bind looks each one up by id under
 * the root, and inflate builds activity_catalog_country with no parent and binds it. bind casts
 * the root to FrameLayout, so any other root type throws ClassCastException.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.skydoves.powerspinner.PowerSpinnerView

/** Binding of the catalog/country screen's layout; tapping [errorText] retries. */
class a private constructor(
    val rootView: FrameLayout,
    val content: LinearLayout,
    val confirmButton: Button,
    val errorText: TextView,
    val progress: ProgressBar,
    val catalogSpinner: PowerSpinnerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call a.bind(view) directly instead of going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = a(
            view as FrameLayout, view.findViewById(R.id.catalog_content), view.findViewById(R.id.catalog_confirm),
            view.findViewById(R.id.catalog_error), view.findViewById(R.id.catalog_progress),
            view.findViewById(R.id.catalog_spinner),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_catalog_country, null, false))
    }
}
