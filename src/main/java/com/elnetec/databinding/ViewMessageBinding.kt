/*
 * Binds an inbox message row: bind finds the card, the not-seen background, the date, title and
 * content, and both images by id once, then passes them to the private constructor.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the inbox row's layout `view_message`, inflated into [root]. */
class ViewMessageBinding private constructor(
    private val root: View,
    val messageCard: View,
    val messageNotSeenBackground: View,
    val messageDate: TextView,
    val messageTitle: TextView,
    val messageContent: TextView,
    val messageHeaderImage: ImageView,
    val messageContentImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Lookups follow the constructor's parameter order. Date, title and content are all
         * TextView, and the two images are both ImageView, so a misordered lookup still compiles
         * but fills the wrong field.
         */
        @JvmStatic
        fun bind(view: View) = ViewMessageBinding(
            view, view.findViewById(R.id.message_card), view.findViewById(R.id.message_not_seen_background),
            view.findViewById(R.id.message_date), view.findViewById(R.id.message_title), view.findViewById(R.id.message_content),
            view.findViewById(R.id.message_header_image), view.findViewById(R.id.message_content_image),
        )
    }
}
