/*
 * Always answers false and ignores the context passed in, even a null one.
 */
package com.microsoft.clarity.zo

import android.content.Context

/** Whether a fragment keeps answering getContext() after it is detached (it doesn't here). */
object a {
    @JvmStatic
    fun a(context: Context?): Boolean = false
}
