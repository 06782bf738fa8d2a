/*
 * Gives typed access to the club toggle's two halves and their labels, all found once under the
 * root in bind.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the club toggle's layout `view_club_toggle`, inflated into [root]: its two halves and their texts. */
class ViewClubToggleBinding private constructor(
    private val root: View,
    val clubToggleLeft: View,
    val clubToggleLeftText: TextView,
    val clubToggleRight: View,
    val clubToggleRightText: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Arguments follow the constructor order: left half, left text, right half, right text;
         * the halves are plain View.
         */
        @JvmStatic
        fun bind(view: View) = ViewClubToggleBinding(
            view, view.findViewById(R.id.club_toggle_left), view.findViewById(R.id.club_toggle_left_text),
            view.findViewById(R.id.club_toggle_right), view.findViewById(R.id.club_toggle_right_text),
        )
    }
}
