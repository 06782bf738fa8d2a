/*
 * View helpers for visibility, alpha animations, padding, layout ratio, status bar insets and the
 * keyboard. Both fade helpers cancel any running property animation first. A fade started mid-way
 * therefore replaces the other one instead of racing it.
 */
package com.microsoft.clarity.extensions

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible] holds, otherwise removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether the view is attached to a window. */
val View.isAttached: Boolean
    get() = isAttachedToWindow

/** Whether the view is not VISIBLE (INVISIBLE or GONE). */
fun View.isHidden(): Boolean = visibility != View.VISIBLE

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    // Cancelling stops a pending fadeOut end action from hiding the view after it has been shown
    // here, because withEndAction does not run on cancel.
    animate().cancel()
    // Starting at 0 makes the fade begin from transparent, even if the view was partly visible.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
}

/** Fades the view out, then sets [endVisibility] (INVISIBLE by default) and restores its alpha. */
fun View.fadeOut(durationMs: Long = FADE_DURATION_MS, endVisibility: Int = View.INVISIBLE) {
    animate().cancel()
    animate().alpha(0f).setDuration(durationMs).withEndAction {
        visibility = endVisibility
        // Alpha goes back to 1 after hiding, so a later plain show() displays the view fully
        // opaque.
        alpha = 1f
    }.start()
}

/** Pulses the view's alpha back and forth, each half taking [durationMs], until cleared. */
fun View.pulse(durationMs: Long) {
    // This is a view Animation, not a property animation, so the cancel in the fade helpers does
    // not stop it.
    startAnimation(AlphaAnimation(1f, PULSE_MIN_ALPHA).apply {
        duration = durationMs
        repeatMode = Animation.REVERSE
        // With REVERSE and INFINITE, the alpha goes from 1 down to 0.3 and back, over and over.
        repeatCount = Animation.INFINITE
    })
}

/** Sets the left and right padding, given in dp; top and bottom stay. */
fun View.setPadding(left: Float, right: Float) {
    // This Float overload takes dp, while the platform's four-int setPadding takes pixels.
    setPadding(context.dpToPx(left), paddingTop, context.dpToPx(right), paddingBottom)
}

/** Sets the ConstraintLayout dimension ratio of the view, e.g. "16:9". */
fun View.setDimensionRatio(ratio: String) {
    // Throws if the layout params are not ConstraintLayout params.
    updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = ratio }
}

/** Adds the status bar height to the view's top padding when window insets arrive. */
fun View.applyStatusBarInset() {
    // The original top padding is captured once, so repeated inset dispatches do not keep adding
    // the bar height.
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        // The insets are returned as they came, so child views still receive them.
        insets
    }
    // Asks for a dispatch now, in case insets were applied before the listener was set.
    ViewCompat.requestApplyInsets(this)
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

private const val FADE_DURATION_MS = 300L
private const val PULSE_MIN_ALPHA = 0.3f
