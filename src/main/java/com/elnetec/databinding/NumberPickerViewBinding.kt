/*
 * Wraps a number_picker_view root and looks up its decrement button, increment button and text
 * once, at construction.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout number_picker_view, written by hand in the form the view-binding compiler gives. */
class NumberPickerViewBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both buttons are typed as plain View, so any view class with these ids fits.
     */
    val decrementButton: View = rootView.findViewById(R.id.decrementButton)
    val incrementButton: View = rootView.findViewById(R.id.incrementButton)
    val text: TextView = rootView.findViewById(R.id.text)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = NumberPickerViewBinding(view)
    }
}
