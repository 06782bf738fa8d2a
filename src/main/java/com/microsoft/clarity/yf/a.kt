/*
 * Declares a single method that takes OnboardingActivity and returns nothing.
 */
package com.microsoft.clarity.yf

import com.elnetec.presentation.screen.onboarding.OnboardingActivity

/** Injects [OnboardingActivity]. */
interface a {
    fun d(activity: OnboardingActivity)
}
