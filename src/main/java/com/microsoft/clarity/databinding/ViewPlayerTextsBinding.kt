/*
 * Looks up the player's subtitle text and its previous and next controls, all TextViews, once when
 * bind wraps an inflated view.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_player_texts, written by hand in the form the view-binding compiler gives. */
class ViewPlayerTextsBinding private constructor(private val rootView: View) : ViewBinding {
    val playerSubtitleText: TextView = rootView.findViewById(R.id.playerSubtitleText)
    /**
     * The controls are typed TextView here, so the views under these ids must be TextViews or
     * subclasses of it.
     */
    val previousButton: TextView = rootView.findViewById(R.id.previousButton)
    val nextButton: TextView = rootView.findViewById(R.id.nextButton)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewPlayerTextsBinding(view)
    }
}
