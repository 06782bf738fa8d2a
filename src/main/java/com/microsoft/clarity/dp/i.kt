/*
 * Lets a custom view reach the application-wide component through the application context behind
 * the view's context.
 */
package com.microsoft.clarity.dp

import android.view.View
import com.microsoft.clarity.gp.b

/** Component manager of a custom view: hands out the application's component. */
class i(private val view: View, @Suppress("unused") private val hasFragmentBindings: Boolean) : b {
    override fun E0(): Any = applicationComponent(view.context)
}
