/*
 * Finds the attachment card's container, title, description and image inside an already inflated
 * view, and keeps them with that view.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the attachment card's layout `view_attachment`, inflated into [root]. */
class ViewAttachmentBinding private constructor(
    private val root: View,
    val rootCard: View,
    val title: TextView,
    val description: TextView,
    val image: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Arguments are matched by position; title and description share a type, so swapping them
         * would still compile.
         */
        @JvmStatic
        fun bind(view: View) = ViewAttachmentBinding(
            view, view.findViewById(R.id.attachment_root_card), view.findViewById(R.id.attachment_title),
            view.findViewById(R.id.attachment_description), view.findViewById(R.id.attachment_image),
        )
    }
}
