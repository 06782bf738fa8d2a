/*
 * Wraps the countdown view uncast, finding the CircleProgressView, seconds text and button by
 * their recommend_countdown ids in constructor order; button is typed as a TextView, not a Button.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.CircleProgressView

/** Binding of the recommendation countdown's layout `view_recommend_countdown`. */
class u4 private constructor(private val root: View, val progress: CircleProgressView, val seconds: TextView, val button: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = u4(view, view.findViewById(R.id.recommend_countdown_progress), view.findViewById(R.id.recommend_countdown_seconds),
            view.findViewById(R.id.recommend_countdown_button))
    }
}
