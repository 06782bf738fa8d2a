/*
 * Wraps the recent searches footer and finds its single clean button once, when bound.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the recent searches' footer layout `view_clean_recent_searches_footer`, inflated into [root]. */
class ViewCleanRecentSearchesFooterBinding private constructor(private val root: View, val cleanRecentSearchesButton: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The button is a plain View, so any view class with that id fits.
         */
        @JvmStatic
        fun bind(view: View) = ViewCleanRecentSearchesFooterBinding(view, view.findViewById(R.id.clean_recent_searches_button))
    }
}
