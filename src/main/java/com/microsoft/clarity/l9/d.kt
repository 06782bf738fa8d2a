/*
 * Binds the main shell: bind casts the root to FrameLayout and fetches the bottom navigation,
 * content, divider, status text, mini player container and overlay by id. inflate creates
 * activity_main with no parent, then binds it.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.elnetec.R

/** Binding of the main shell's layout; [tabsDivider] is the line above [tabs]. */
class d private constructor(
    val rootView: FrameLayout,
    val tabs: AHBottomNavigation,
    val content: FrameLayout,
    val tabsDivider: View,
    val status: TextView,
    val miniPlayerContainer: FrameLayout,
    val overlay: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The order must match the constructor: main_navigation is tabs and
         * main_navigation_divider is tabsDivider, placed after content.
         */
        @JvmStatic
        fun bind(view: View) = d(
            view as FrameLayout, view.findViewById(R.id.main_navigation), view.findViewById(R.id.main_content),
            view.findViewById(R.id.main_navigation_divider), view.findViewById(R.id.main_status),
            view.findViewById(R.id.mini_player_container), view.findViewById(R.id.main_overlay),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_main, null, false))
    }
}
