/*
 * Binds the outdated-download layout and exposes its remove-files view, which bind finds once by
 * id.
 */
package com.elnetec.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the outdated download's layout `view_media_outdated`, inflated into [root]. */
class ViewMediaOutdatedBinding private constructor(private val root: View, val mediaOutdatedRemoveFiles: View) : ViewBinding {

    /**
     * Returns the view given to bind.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ViewMediaOutdatedBinding(view, view.findViewById(R.id.media_outdated_remove_files))
    }
}
