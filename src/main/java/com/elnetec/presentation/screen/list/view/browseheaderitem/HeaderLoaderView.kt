/*
 * Wraps a ProgressBar so a browse header can show it with startLoading and hide it with
 * stopLoading, using the shared view extensions.
 */
package com.elnetec.presentation.screen.list.view.browseheaderitem

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.show

/** The loader a browse header shows in place of its counter while the counter loads. */
class HeaderLoaderView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    fun startLoading() = show()

    fun stopLoading() = hide()
}
