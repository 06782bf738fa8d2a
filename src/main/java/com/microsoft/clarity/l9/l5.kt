/*
 * Wraps the tab changer view uncast. bind finds the left tab and its title, then the right tab and
 * its title, by their tab_changer ids in the constructor's order, so swapping two arguments of the
 * same type would still compile.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the tab changer's layout `view_tab_changer`: a left and a right tab, each with its title. */
class l5 private constructor(private val root: View, val leftTab: View, val leftTitle: TextView, val rightTab: View, val rightTitle: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = l5(
            view, view.findViewById(R.id.tab_changer_left), view.findViewById(R.id.tab_changer_left_title),
            view.findViewById(R.id.tab_changer_right), view.findViewById(R.id.tab_changer_right_title),
        )
    }
}
