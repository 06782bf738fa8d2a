/*
 * Lets an activity reach the application-wide component, which is looked up through the activity's
 * application context.
 */
package com.microsoft.clarity.dp

import android.app.Activity
import com.microsoft.clarity.gp.b

/** Component manager of an activity: hands out the application's component. */
class a(private val activity: Activity) : b {
    override fun E0(): Any = applicationComponent(activity)
}
