package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.elnetec.R

/**
 * Binding of the main shell's layout: [b] root, [c] tabs, [e] content, [g] divider above the tabs, [h] status,
 * [i] mini-player container, [j] overlay.
 */
class d private constructor(
    val b: FrameLayout,
    val c: AHBottomNavigation,
    val e: FrameLayout,
    val g: View,
    val h: TextView,
    val i: FrameLayout,
    val j: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = b

    companion object {
        @JvmStatic
        fun bind(view: View) = d(
            view as FrameLayout, view.findViewById(R.id.main_navigation), view.findViewById(R.id.main_content),
            view.findViewById(R.id.main_navigation_divider), view.findViewById(R.id.main_status),
            view.findViewById(R.id.mini_player_container), view.findViewById(R.id.main_overlay),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun c(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_main, null, false))
    }
}
