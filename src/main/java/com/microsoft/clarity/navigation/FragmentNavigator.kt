package com.microsoft.clarity.navigation

import android.os.Parcelable
import com.microsoft.clarity.ed.b

/** Shows fragments in the current screen. */
interface FragmentNavigator {
    /** Shows a fragment of [type] with [args] in the current screen's content container. */
    fun showContent(type: b, args: Parcelable?)
}
