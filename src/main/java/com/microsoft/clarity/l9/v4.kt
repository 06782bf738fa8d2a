/*
 * Wraps the register header view uncast, finding the description text by
 * register_header_description and the button, a plain View, by register_header_button.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the register header's layout `view_register_header`; [description] holds a link. */
class v4 private constructor(private val root: View, val description: TextView, val button: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = v4(view, view.findViewById(R.id.register_header_description), view.findViewById(R.id.register_header_button))
    }
}
