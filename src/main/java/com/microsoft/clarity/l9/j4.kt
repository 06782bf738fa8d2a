/*
 * Binds one onboarding step page. bind keeps the root uncast and passes it second, after the
 * image, matching the constructor. inflate hands parent to the inflater, so with attachToParent
 * false the root still gets layout params generated from parent.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of a first-run onboarding step. */
class j4 private constructor(val image: ImageView, val rootView: View, val subtitle: TextView, val title: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = j4(
            view.findViewById(R.id.image), view, view.findViewById(R.id.onboarding_step_subtitle),
            view.findViewById(R.id.onboarding_step_title),
        )

        /** Inflates the layout into [parent], attached when [attachToParent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.view_onboarding_step, parent, attachToParent))
    }
}
