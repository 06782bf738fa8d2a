/*
 * Looks up an onboarding page's image, title and subtitle once, when built, from a view that bind
 * wraps or that inflate creates.
 */
package com.microsoft.clarity.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** View binding of layout view_club_onboarding_step, written by hand in the form the view-binding compiler gives. */
class ViewClubOnboardingStepBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The lookups run in the constructor, so the properties hold the views present at bind time.
     */
    val image: ImageView = rootView.findViewById(R.id.image)
    val titleLabel: TextView = rootView.findViewById(R.id.title_label)
    val subtitleLabel: TextView = rootView.findViewById(R.id.subtitle_label)

    override fun getRoot(): View = rootView

    /**
     * Even without attaching, a given parent still supplies the layout parameters for the inflated
     * root.
     */
    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewClubOnboardingStepBinding(view)

        /** Inflates the layout into [parent], attached when [attachToParent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.view_club_onboarding_step, parent, attachToParent))
    }
}
