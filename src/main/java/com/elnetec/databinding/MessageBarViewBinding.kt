/*
 * Wraps a message_bar_view root and looks up its label, image, close button and background once,
 * giving callers typed references.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout message_bar_view, written by hand in the form the view-binding compiler gives. */
class MessageBarViewBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * closeButton and backgroundView are plain View, so any view class with those ids fits; the
     * label and image must match their declared types.
     */
    val messageLabel: TextView = rootView.findViewById(R.id.messageLabel)
    val image: ImageView = rootView.findViewById(R.id.image)
    val closeButton: View = rootView.findViewById(R.id.closeButton)
    val backgroundView: View = rootView.findViewById(R.id.backgroundView)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = MessageBarViewBinding(view)
    }
}
