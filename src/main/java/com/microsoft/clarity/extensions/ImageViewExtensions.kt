/*
 * Sets, hides and tints ImageView content from resource IDs, treating 0 or null as no resource. It
 * also remembers a drawable's name in a view tag.
 */
package com.microsoft.clarity.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.elnetec.R

/** Shows the drawable resource in the view and makes the view visible. */
fun ImageView.setImageRes(@DrawableRes drawableResId: Int) {
    setImageResource(drawableResId)
    show()
}

/** Shows the drawable resource, or hides the view (GONE) when the resource is 0. */
fun ImageView.setImageResourceOrHide(@DrawableRes drawableResId: Int) {
    // 0 means no resource. setImageRes also makes the view visible again after an earlier hide.
    if (drawableResId == 0) hide() else setImageRes(drawableResId)
}

/** Shows the drawable resource, or makes the view INVISIBLE when the resource is 0. */
fun ImageView.setImageResInvisible(@DrawableRes drawableResId: Int) {
    if (drawableResId == 0) invisible() else setImageRes(drawableResId)
}

/** Tints the image with a colour. */
fun ImageView.setTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/** Tints the image with a colour resource; 0 (no resource) removes the tint. */
fun ImageView.setTintColorRes(@ColorRes colorResId: Int) {
    // A null tint list clears any earlier tint, so the drawable shows its own colours.
    if (colorResId == 0) ImageViewCompat.setImageTintList(this, null) else setTint(context.color(colorResId))
}

/** Tints the image with a colour resource, or removes the tint when it is null. */
fun ImageView.tintOrHide(@ColorRes colorResId: Int?) {
    // Null maps to 0, so the tint is cleared.
    setTintColorRes(colorResId ?: 0)
}

/** The name of the drawable shown (e.g. "vic_custom_7"); setting it shows that drawable. */
var ImageView.iconIdentifier: String
    get() = getTag(R.id.icon_identifier) as? String ?: ""
    set(value) {
        // The tag keeps the name so the getter can return it; a tag that was never set reads as an
        // empty string.
        setTag(R.id.icon_identifier, value)
        // getIdentifier returns 0 when no drawable has that name, and setImageResource with 0
        // leaves the view with no drawable.
        setImageResource(resources.getIdentifier(value, "drawable", context.packageName))
    }
