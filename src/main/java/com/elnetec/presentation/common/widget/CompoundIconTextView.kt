/*
 * A text view whose icon is set from a drawable resource and drawn above the text.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** A text view with a compound drawable (vector drawables included) above its text. */
class CompoundIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setVectorDrawableTop(@DrawableRes drawableResId: Int) {
        // ContextCompat loads the drawable for this view's context, and intrinsic bounds size it.
        // The left, right and bottom drawables are cleared.
        setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, drawableResId), null, null)
    }
}
