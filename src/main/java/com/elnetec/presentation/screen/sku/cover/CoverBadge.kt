/*
 * Maps each kind of access a cover can show to an icon and a text resource, and marks which badges
 * give way to the club icon when a club is configured; SampleBadge also carries the sample length
 * in minutes.
 */
package com.elnetec.presentation.screen.sku.cover

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

internal sealed class CoverBadge(
    @DrawableRes val iconResId: Int,
    @StringRes val textResId: Int,
    val overrideByClubIconWhenConfigured: Boolean = false
) {

    object IncludedBadge : CoverBadge(R.drawable.ic_tickcircleoutlinedright, R.string.access_included, true)

    object PromotionBadge : CoverBadge(R.drawable.ic_tickcircleoutlinedright, R.string.sku_access_promo, true)

    object SubscriptionBadge : CoverBadge(R.drawable.ic_tickcircleoutlinedright, R.string.access_subscription, true)

    object OwnedBadge : CoverBadge(R.drawable.ic_login, R.string.access_you_have)

    class SampleBadge(val sampleDurationInM: Int) : CoverBadge(R.drawable.ic_play, R.string.access_listen_sample)
}
