/*
 * Each constant bundles two string resources and one drawable, so adding a kind means supplying a
 * header label, a header button label and an avatar.
 */
package com.microsoft.clarity.ke

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

/** A kind of associated device: a kid's or a family member's, with its header's texts and its avatar. */
enum class b(
    @StringRes val addHeaderLabelResId: Int,
    @StringRes val addHeaderButtonLabelResId: Int,
    @DrawableRes val avatarResId: Int,
) {
    KIDS(R.string.kids_add_header_label, R.string.kids_add_header_button, R.drawable.ic_avatar_kids),
    FAMILY(R.string.family_add_header_label, R.string.family_add_header_button, R.drawable.ic_avatar_family),
}
