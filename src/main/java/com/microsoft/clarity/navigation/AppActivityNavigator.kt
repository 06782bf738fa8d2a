package com.microsoft.clarity.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.ed.b
import timber.log.Timber

/** [ActivityNavigator] starting the screens from the activity on top, or from [context] when none is. */
class AppActivityNavigator(private val context: Context, private val current: CurrentActivity) : ActivityNavigator {

    override fun b() = start(Intent(context, MainActivity::class.java))

    override fun openCatalogCountry(args: CatalogCountryActivity.Args) =
        start(Intent(context, CatalogCountryActivity::class.java).putExtra(HasArgs.ARGS_KEY, args))

    override fun p(args: Parcelable, closeOnDeeplink: Boolean) = openContainer(b.ERROR, args, null, closeOnDeeplink)

    override fun s() {
        current.activity?.finish()
    }

    override fun goBack() {
        current.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun openContainer(type: b, args: Parcelable, forceHomeAsUp: Boolean?, closeOnDeeplink: Boolean) =
        start(Intent(context, ContainerActivity::class.java)
            .putExtra(HasArgs.ARGS_KEY, ContainerActivity.Args(type, args, forceHomeAsUp, closeOnDeeplink)))

    /** The search: the list screen of the products found for [query], in the container. */
    override fun openSearch(query: String?) =
        openContainer(b.LIST, b.listArgs("/products?query=" + Uri.encode(query.orEmpty())), true, false)

    /** No registration screen exists in the app yet (the credentials form has no host): says so in the log. */
    override fun openRegistration() = Timber.w("No registration screen")

    /** No sign-in screen exists in the app yet: says so in the log. */
    override fun openLogin() = Timber.w("No sign-in screen")

    override fun openPlayer() = start(Intent(context, PlayerActivity::class.java))

    private fun start(intent: Intent) {
        val activity = current.activity
        if (activity != null) activity.startActivity(intent)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
