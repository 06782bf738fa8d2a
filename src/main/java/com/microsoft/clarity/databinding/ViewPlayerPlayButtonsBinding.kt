/*
 * Looks up the player's play/pause control and its jump-back and jump-forward groups, each made of
 * an image, a text and a layout, once when bind wraps an inflated view.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.playpause.PlayPauseView

/** View binding of layout view_player_play_buttons, written by hand in the form the view-binding compiler gives. */
class ViewPlayerPlayButtonsBinding private constructor(private val rootView: View) : ViewBinding {
    val jumpBackImage: ImageView = rootView.findViewById(R.id.jumpBackImage)
    val jumpBackText: TextView = rootView.findViewById(R.id.jumpBackText)
    /**
     * The jump layouts are typed as plain View, so only View members can be used on them without a
     * cast.
     */
    val jumpBackLayout: View = rootView.findViewById(R.id.jumpBackLayout)
    val jumpForwardLayout: View = rootView.findViewById(R.id.jumpForwardLayout)
    val jumpForwardText: TextView = rootView.findViewById(R.id.jumpForwardText)
    val jumpForwardImage: ImageView = rootView.findViewById(R.id.jumpForwardImage)
    /**
     * The layout must declare PlayPauseView, or a subclass of it, under this id.
     */
    val playPause: PlayPauseView = rootView.findViewById(R.id.playPause)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewPlayerPlayButtonsBinding(view)
    }
}
