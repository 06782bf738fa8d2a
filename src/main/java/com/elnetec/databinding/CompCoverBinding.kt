/*
 * Wraps a comp_cover root and looks up its single cover image once, when bind constructs the
 * binding.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout comp_cover, written by hand in the form the view-binding compiler gives. */
class CompCoverBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Throws during bind if coverImage is missing, because the property is non-null.
     */
    val coverImage: ImageView = rootView.findViewById(R.id.coverImage)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = CompCoverBinding(view)
    }
}
