/*
 * Sets up toolbar back navigation, input focus and play progress on widgets.
 */
package com.microsoft.clarity.extensions

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import com.elnetec.presentation.common.widget.PieProgressView

/** Gives the toolbar a back arrow (the activity's up button when it has an action bar) that calls [onNavigate]. */
fun Toolbar.setupNavigation(activity: Activity, onNavigate: () -> Unit) {
    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
    // With an action bar, the action bar shows the up arrow. Without one, an existing navigation
    // icon is kept, and only a missing icon is replaced by a drawer arrow turned fully into an
    // arrow.
    if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true)
    } else if (navigationIcon == null) {
        navigationIcon = DrawerArrowDrawable(context).apply { progress = 1f }
    }
    // The click listener is set in both cases.
    setNavigationOnClickListener { onNavigate() }
}

/** Moves the focus to this input, then calls [onFocused]. */
fun EditText.focus(onFocused: () -> Unit) {
    requestFocus()
    onFocused()
}

/** Shows a play progress in percent; null shows none. */
fun PieProgressView.setPlayProgress(percent: Int?) {
    // The percent passes to progress unchanged as a float, so 40 shows as 40.
    progress = (percent ?: 0).toFloat()
}
