package com.microsoft.clarity.clubonboarding

import com.microsoft.clarity.sc.e

/** The club onboarding's view. */
interface OnboardingView : e {
    /** Moves to the next page. */
    fun goToNextPage()

    /** Shows the button of [onboardingStep]. */
    fun showStep(onboardingStep: OnboardingStep)
}
