/*
 * Builds view-model factories that choose a creator by class name. On each creation the
 * application component is looked up from the context, and classes under the app's own package are
 * created by that component, while all others go to the given delegate.
 */
package com.microsoft.clarity.cp

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.microsoft.clarity.dp.applicationComponent

/**
 * View-model factories of activities and fragments: the application's component creates the app's view models,
 * the default factory any other.
 */
object a {
    @JvmStatic
    fun a(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        factory(activity, delegate)

    /**
     * requireContext throws if the fragment is not attached yet, so call this only once it is
     * attached.
     */
    @JvmStatic
    fun b(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        factory(fragment.requireContext(), delegate)

    private fun factory(context: Context, delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val component = applicationComponent(context)
            // The component must also implement ViewModelProvider.Factory for this cast to
            // succeed.
            return if (modelClass.name.startsWith("com.elnetec.")) {
                (component as ViewModelProvider.Factory).create(modelClass, extras)
            } else {
                delegate.create(modelClass, extras)
            }
        }
    }
}
