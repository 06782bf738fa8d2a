/*
 * Wraps a category tile view without casting its root, finding the image and name by their own
 * ids.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/**
 * Binding of the single category tile's layout `view_screen_section_single_category`; [labelledTile] is [tile]
 * again, which carries the accessibility label.
 */
class f5 private constructor(private val root: View, val tile: View, val image: ImageView, val name: TextView, val labelledTile: View) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): f5 {
            // Looked up once and passed twice, so tile and labelledTile are always the same
            // object; a change to one shows on the other.
            val tile = view.findViewById<View>(R.id.single_category_tile)
            return f5(view, tile, view.findViewById(R.id.single_category_image), view.findViewById(R.id.single_category_name), tile)
        }
    }
}
