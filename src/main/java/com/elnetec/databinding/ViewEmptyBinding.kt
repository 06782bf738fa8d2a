/*
 * Wraps an empty-state layout so callers reach its icon text and its call-to-action button as
 * typed fields.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.CompoundIconTextView

/** View binding of layout view_empty, written by hand in the form the view-binding compiler gives. */
class ViewEmptyBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both fields are looked up once from rootView as bind builds the binding, not on each access.
     */
    val compoundText: CompoundIconTextView = rootView.findViewById(R.id.compoundText)
    val ctaButton: TextView = rootView.findViewById(R.id.ctaButton)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewEmptyBinding(view)
    }
}
