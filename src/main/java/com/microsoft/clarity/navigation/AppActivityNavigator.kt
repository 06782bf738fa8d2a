package com.microsoft.clarity.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.ed.b
import timber.log.Timber

/** [ActivityNavigator] starting the screens from the activity on top, or from [context] when none is. */
class AppActivityNavigator(private val context: Context, private val current: CurrentActivity) : ActivityNavigator {

    override fun b() = start(Intent(context, MainActivity::class.java))

    override fun s() {
        current.activity?.finish()
    }

    override fun goBack() {
        current.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun openContainer(type: b, args: Parcelable, forceHomeAsUp: Boolean?, closeOnDeeplink: Boolean) =
        start(Intent(context, ContainerActivity::class.java)
            .putExtra(HasArgs.ARGS_KEY, ContainerActivity.Args(type, args, forceHomeAsUp, closeOnDeeplink)))

    /** No search screen is in the app yet. */
    override fun openSearch(query: String?) {
        Timber.w("No search screen for %s", query)
    }

    private fun start(intent: Intent) {
        val activity = current.activity
        if (activity != null) activity.startActivity(intent)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
