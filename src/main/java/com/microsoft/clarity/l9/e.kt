/*
 * Binds the first-run onboarding screen. bind keeps the root uncast, so any View type works, and
 * finds the logo, buttons, dots indicator and pager by id; inflate creates activity_onboarding
 * without a parent.
 */
package com.microsoft.clarity.l9

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import me.relex.circleindicator.CircleIndicator3

/** Binding of the first-run onboarding's layout. */
class e private constructor(
    val logo: ImageView,
    val nextButton: TextView,
    val rootView: View,
    val skipButton: TextView,
    val dots: CircleIndicator3,
    val pager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root goes third, matching the constructor, which lists rootView after logo and
         * nextButton.
         */
        @JvmStatic
        fun bind(view: View) = e(
            view.findViewById(R.id.onboarding_logo), view.findViewById(R.id.onboarding_next), view,
            view.findViewById(R.id.onboarding_skip), view.findViewById(R.id.onboarding_dots),
            view.findViewById(R.id.onboarding_pager),
        )

        /** Inflates the layout. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_onboarding, null, false))
    }
}
