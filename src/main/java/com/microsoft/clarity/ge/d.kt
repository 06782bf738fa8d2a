package com.microsoft.clarity.ge

import android.os.Parcelable
import com.microsoft.clarity.sc.e

/** The container screen's view. */
interface d : e {
    /** Shows the bar with the close button. */
    fun showCloseBar()

    /** Whether the screen shows its close button whatever its place in the task. */
    fun isHomeAsUpForced(): Boolean

    /** Whether the screen leaves room for the mini player. */
    fun p2(): Boolean

    /** The screen's arguments. */
    fun screenArgs(): Parcelable?
}
