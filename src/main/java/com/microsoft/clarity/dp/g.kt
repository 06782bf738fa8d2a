/*
 * Hands a fragment the application-wide component and gives fragment code context helpers. The
 * helpers wrap the fragment's base or inflater context for its views, and walk a chain of wrapped
 * contexts down to an activity.
 */
package com.microsoft.clarity.dp

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.microsoft.clarity.gp.b

/** Component manager of a fragment: hands out the application's component and wraps the fragment's context. */
class g(private val fragment: Fragment) : b {
    override fun E0(): Any = applicationComponent(fragment.requireContext())

    companion object {
        /** The context a fragment hands to its views, wrapping [base]. */
        @JvmStatic
        fun b(base: Context?, fragment: Fragment): ContextWrapper = ContextWrapper(base)

        /** The context for the views [inflater] makes for [fragment]. */
        @JvmStatic
        fun c(inflater: LayoutInflater, fragment: Fragment): ContextWrapper = ContextWrapper(inflater.context)

        /** The activity that [context] wraps, or null. */
        @JvmStatic
        fun d(context: Context?): Context? {
            var current = context
            // Follows baseContext links until it reaches an Activity or a context that is not a
            // wrapper.
            while (current is ContextWrapper && current !is Activity) current = current.baseContext
            // Gives null when the walk ends on something other than an Activity, such as the
            // application context or a null input.
            return current as? Activity
        }
    }
}
