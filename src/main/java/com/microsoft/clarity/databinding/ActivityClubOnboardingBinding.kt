/*
 * Looks up the onboarding screen's toolbar, logo, pager, dot indicator and next button once, when
 * the binding is built, and exposes them as properties.
 */
package com.microsoft.clarity.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import me.relex.circleindicator.CircleIndicator3

/** View binding of layout activity_club_onboarding, written by hand in the form the view-binding compiler gives. */
class ActivityClubOnboardingBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * All five lookups run during construction, so the properties keep the views found at that
     * moment.
     */
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val logoImage: ImageView = rootView.findViewById(R.id.logo_image)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.view_pager)
    val dots: CircleIndicator3 = rootView.findViewById(R.id.dots)
    val nextButton: TextView = rootView.findViewById(R.id.next_button)

    override fun getRoot(): View = rootView

    /**
     * inflate passes no parent, so the layout parameters written on the root in XML are not
     * applied; the caller attaches the root itself.
     */
    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ActivityClubOnboardingBinding(view)

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            bind(inflater.inflate(R.layout.activity_club_onboarding, null, false))
    }
}
