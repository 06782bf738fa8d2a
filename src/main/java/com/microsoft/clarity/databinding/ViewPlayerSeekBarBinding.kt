/*
 * Looks up the player's seek bar and its time label once, when bind wraps an already inflated
 * view; nothing is inflated here.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_player_seek_bar, written by hand in the form the view-binding compiler gives. */
class ViewPlayerSeekBarBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both lookups run once, during construction, and the binding never searches again.
     */
    val seekBar: SeekBar = rootView.findViewById(R.id.seekBar)
    val timeLabel: TextView = rootView.findViewById(R.id.timeLabel)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewPlayerSeekBarBinding(view)
    }
}
