/*
 * Swaps the fragment in the top activity's content container. It does nothing unless that activity
 * is a c and has a content container; the new fragment comes from the type's create with the given
 * args.
 */
package com.microsoft.clarity.navigation

import android.os.Parcelable
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.sc.c

/** [FragmentNavigator] working on the activity on top. */
class AppFragmentNavigator(private val current: CurrentActivity) : FragmentNavigator {

    override fun showContent(type: b, args: Parcelable?) {
        val activity = current.activity as? c<*, *> ?: return
        val container = activity.contentContainer ?: return
        com.microsoft.clarity.ra.a.of(activity).replace(type.create(args), container.id)
    }
}
