/*
 * Wraps a loading_view root; the binding holds no child views, so it only returns the root.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout loading_view, written by hand in the form the view-binding compiler gives. */
class LoadingViewBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Returns the view passed to bind unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = LoadingViewBinding(view)
    }
}
