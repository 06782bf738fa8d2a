/*
 * Looks up the player's snooze and speed buttons and their texts once, when bind wraps an already
 * inflated view; nothing is inflated here.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_player_feature_buttons, written by hand in the form the view-binding compiler gives. */
class ViewPlayerFeatureButtonsBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These ids are camelCase, unlike the snake_case ids used by the section bindings.
     */
    val snoozeText: TextView = rootView.findViewById(R.id.snoozeText)
    val snoozeBtn: ImageView = rootView.findViewById(R.id.snoozeBtn)
    val speedText: TextView = rootView.findViewById(R.id.speedText)
    val speedBtn: ImageView = rootView.findViewById(R.id.speedBtn)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewPlayerFeatureButtonsBinding(view)
    }
}
