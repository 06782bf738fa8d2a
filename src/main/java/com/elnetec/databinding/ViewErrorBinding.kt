/*
 * Wraps an error layout so callers reach its icon text view as a typed field.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.CompoundIconTextView

/** View binding of layout view_error, written by hand in the form the view-binding compiler gives. */
class ViewErrorBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Looked up once from rootView as bind builds the binding, not on each access.
     */
    val iconTextView: CompoundIconTextView = rootView.findViewById(R.id.iconTextView)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewErrorBinding(view)
    }
}
