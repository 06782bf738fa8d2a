/*
 * Looks up the five star images of a rating row once, when bind wraps an inflated view.
 */
package com.microsoft.clarity.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_rating, written by hand in the form the view-binding compiler gives. */
class ViewRatingBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The stars are separate properties, not a list, so code that fills them must address each of
     * the five by name.
     */
    val star1: ImageView = rootView.findViewById(R.id.star1)
    val star2: ImageView = rootView.findViewById(R.id.star2)
    val star3: ImageView = rootView.findViewById(R.id.star3)
    val star4: ImageView = rootView.findViewById(R.id.star4)
    val star5: ImageView = rootView.findViewById(R.id.star5)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewRatingBinding(view)
    }
}
