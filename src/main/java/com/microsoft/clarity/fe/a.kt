/*
 * Injection entry point for the club onboarding activity, taking the activity itself.
 */
package com.microsoft.clarity.fe

import com.elnetec.presentation.screen.clubonboarding.ClubOnboardingActivity

/** Injects [ClubOnboardingActivity]. */
interface a {
    fun b(activity: ClubOnboardingActivity)
}
