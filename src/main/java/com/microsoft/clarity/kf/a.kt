package com.microsoft.clarity.kf

import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro

/** What an onboarding intro shows: [a] the intro section. */
data class a(private val intro: ScreenSectionOnboardingIntro?) {
    fun a(): ScreenSectionOnboardingIntro? = intro
}
