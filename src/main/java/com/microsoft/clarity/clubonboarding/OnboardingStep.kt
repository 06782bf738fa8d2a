package com.microsoft.clarity.clubonboarding

import android.os.Parcelable
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** One page of the club onboarding: its image's URL, texts and button. */
@Parcelize
data class OnboardingStep(
    val imageUrl: String,
    @StringRes val titleResId: Int,
    @DimenRes val titleSizeResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val buttonResId: Int,
) : Parcelable
