/*
 * Binds the container screen: bind casts the root to FrameLayout and finds its four children by
 * id, and inflate creates activity_container detached, with no parent, before binding it.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the container screen's layout; [closeBar] holds [closeButton]. */
class c private constructor(
    val rootView: FrameLayout,
    val content: LinearLayout,
    val closeButton: ImageButton,
    val closeBar: FrameLayout,
    val overlay: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Ids and fields differ in name: container_close is closeButton and container_bar is
         * closeBar. The arguments follow constructor order.
         */
        @JvmStatic
        fun bind(view: View) = c(
            view as FrameLayout, view.findViewById(R.id.container_content), view.findViewById(R.id.container_close),
            view.findViewById(R.id.container_bar), view.findViewById(R.id.container_overlay),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_container, null, false))
    }
}
