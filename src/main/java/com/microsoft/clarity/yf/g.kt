package com.microsoft.clarity.yf

import com.microsoft.clarity.sc.e

/** The first-run onboarding's view. */
interface g : e {
    /** Moves to the next page. */
    fun showNextPage()

    /** Shows the button of [onboardingStep]. */
    fun showStepButton(onboardingStep: f)
}
