/*
 * Binds a pack's episode row: bind finds twelve views by id once and passes them to the private
 * constructor. They include the cover, title, rating, icon strip, play progress and the listen,
 * speech and actions controls. Callers then read the fields with no further lookups.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout
import com.elnetec.presentation.common.widget.CoverFrameView
import com.elnetec.presentation.common.widget.ListItemIconsView

/** Binding of a pack's episode row layout `view_pack_element`, inflated into [root]. */
class ViewPackElementBinding private constructor(
    private val root: View,
    val packElementCover: CoverFrameView,
    val packElementTitle: TextView,
    val packElementAuthorsAndDate: TextView,
    val packElementRatingIcon: ImageView,
    val packElementRatingText: TextView,
    val packElementIcons: ListItemIconsView,
    val packElementPlayProgress: PlayProgressLayout,
    val packElementListen: View,
    val packElementListenIcon: ImageView,
    val packElementListenText: TextView,
    val packElementSpeech: View,
    val packElementActions: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Each lookup sits at its parameter's position. Several fields share TextView, ImageView
         * or View, so a misplaced lookup compiles but binds the wrong view. Adding a view means
         * adding a parameter and a lookup at the same position.
         */
        @JvmStatic
        fun bind(view: View) = ViewPackElementBinding(
            view, view.findViewById(R.id.pack_element_cover), view.findViewById(R.id.pack_element_title), view.findViewById(R.id.pack_element_authors_and_date), view.findViewById(R.id.pack_element_rating_icon), view.findViewById(R.id.pack_element_rating_text), view.findViewById(R.id.pack_element_icons), view.findViewById(R.id.pack_element_play_progress), view.findViewById(R.id.pack_element_listen), view.findViewById(R.id.pack_element_listen_icon), view.findViewById(R.id.pack_element_listen_text), view.findViewById(R.id.pack_element_speech), view.findViewById(R.id.pack_element_actions),
        )
    }
}
