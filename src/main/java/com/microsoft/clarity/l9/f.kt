/*
 * Binds the player screen: bind casts the root to FrameLayout and finds the background image, view
 * pager, content column, tab strip and toolbar by id. inflate creates activity_player without a
 * parent before binding.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.elnetec.R
import com.ogaclejapan.smarttablayout.SmartTabLayout

/** Binding of the player screen's layout. */
class f private constructor(
    val rootView: FrameLayout,
    val blurredCover: ImageView,
    val pager: ViewPager,
    val content: LinearLayout,
    val tabs: SmartTabLayout,
    val toolbar: Toolbar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * player_background maps to blurredCover; the arguments follow constructor order, with the
         * root first.
         */
        @JvmStatic
        fun bind(view: View) = f(
            view as FrameLayout, view.findViewById(R.id.player_background), view.findViewById(R.id.player_pager),
            view.findViewById(R.id.player_content), view.findViewById(R.id.player_tabs), view.findViewById(R.id.player_toolbar),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_player, null, false))
    }
}
