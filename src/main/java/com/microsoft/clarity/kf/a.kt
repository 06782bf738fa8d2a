/*
 * Holds a nullable intro section, kept private and readable only through intro().
 */
package com.microsoft.clarity.kf

import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro

/** What an onboarding intro shows: the [intro] section. */
data class a(private val intro: ScreenSectionOnboardingIntro?) {
    fun intro(): ScreenSectionOnboardingIntro? = intro
}
