/*
 * Declares p, which takes the intro layout whose fields it fills.
 */
package com.microsoft.clarity.kf

import com.elnetec.presentation.screen.list.view.onboardingintro.ScreenSectionOnboardingIntroLayout

/** Injects onboarding intros. */
interface b {
    fun p(view: ScreenSectionOnboardingIntroLayout)
}
