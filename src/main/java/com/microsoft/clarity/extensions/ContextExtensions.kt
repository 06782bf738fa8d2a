package com.microsoft.clarity.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** The colour of the given resource, for the current theme. */
@ColorInt
fun Context.color(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/** Converts dp to whole pixels for this context's display. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

/** The drawable of the given resource (vectors included). */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableResId)

/**
 * The content padding of a list decorated with an edge item decoration of the given spacing: half
 * the spacing, so that the outer items sit as far from the edge as from each other.
 */
fun Context.getEdgeItemDecorationRecyclerContentPadding(@DimenRes spacingResId: Int): Int =
    resources.getDimensionPixelSize(spacingResId) / 2
