package com.microsoft.clarity.xo

import android.content.Context
import com.microsoft.clarity.dp.applicationComponent

/** Entry points into the application's component for classes the injector doesn't create. */
object b {
    /** The application's component as the entry point [type]. */
    @JvmStatic
    fun <T> a(context: Context, type: Class<T>): T = type.cast(applicationComponent(context))!!
}
