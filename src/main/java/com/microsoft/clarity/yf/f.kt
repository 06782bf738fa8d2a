/*
 * Holds, for each onboarding page, the resource ids of its image, title, title size, subtitle and
 * button label. The g view receives one of these constants when it is to show that page's button.
 */
package com.microsoft.clarity.yf

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

/** The first-run onboarding's steps, one page each, in order. */
enum class f(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @DimenRes val titleSizeResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val buttonResId: Int,
) {
    /**
     * Only the first page uses the large title size; the others share the regular one.
     */
    LISTEN(
        R.drawable.onboarding_listen, R.string.onboarding_listen_title, R.dimen.onboarding_title_large,
        R.string.onboarding_listen_subtitle, R.string.onboarding_next,
    ),
    DOWNLOAD(
        R.drawable.onboarding_download, R.string.onboarding_download_title, R.dimen.onboarding_title,
        R.string.onboarding_download_subtitle, R.string.onboarding_next,
    ),
    /**
     * Only the last page labels its button with the start text instead of next.
     */
    CLUB(
        R.drawable.onboarding_club, R.string.onboarding_club_title, R.dimen.onboarding_title,
        R.string.onboarding_club_subtitle, R.string.onboarding_start,
    ),
}
