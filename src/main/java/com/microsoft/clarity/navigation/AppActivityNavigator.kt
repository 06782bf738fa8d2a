/*
 * Builds an explicit Intent for each screen and passes it to start, which prefers the activity
 * that CurrentActivity reports as on top. Screens hosted in the container (error, search, auth) go
 * through openContainer, which packs the fragment type, its args and the two flags into one
 * ContainerActivity.Args under HasArgs.ARGS_KEY; other activities take their args directly under
 * that key.
 */
package com.microsoft.clarity.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.elnetec.R
import com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity
import com.elnetec.presentation.screen.clubonboarding.ClubOnboardingActivity
import com.elnetec.presentation.screen.onboarding.OnboardingActivity
import com.microsoft.clarity.clubonboarding.OnboardingStep
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import com.microsoft.clarity.args.HasArgs
import com.elnetec.presentation.screen.auth.common.CredentialsLayout.DisplayMode
import com.microsoft.clarity.ed.b

/** [ActivityNavigator] starting the screens from the activity on top, or from [context] when none is. */
class AppActivityNavigator(private val context: Context, private val current: CurrentActivity) : ActivityNavigator {

    override fun openMain() = start(Intent(context, MainActivity::class.java))

    override fun openCatalogCountry(args: CatalogCountryActivity.Args) =
        start(Intent(context, CatalogCountryActivity::class.java).putExtra(HasArgs.ARGS_KEY, args))

    /**
     * The error screen is an ordinary container page, so closeOnDeeplink passes straight through.
     */
    override fun openError(args: Parcelable, closeOnDeeplink: Boolean) = openContainer(b.ERROR, args, null, closeOnDeeplink)

    override fun close() {
        // When no activity is tracked, there is nothing to finish.
        current.activity?.finish()
    }

    override fun goBack() {
        // Going through the dispatcher lets any enabled back callbacks, such as a fragment's, take
        // the press before the activity's default handling.
        current.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun openContainer(type: b, args: Parcelable, forceHomeAsUp: Boolean?, closeOnDeeplink: Boolean) =
        start(Intent(context, ContainerActivity::class.java)
            .putExtra(HasArgs.ARGS_KEY, ContainerActivity.Args(type, args, forceHomeAsUp, closeOnDeeplink)))

    /** The search: the list screen of the products found for [query], in the container. */
    override fun openSearch(query: String?) =
        openContainer(b.LIST, b.listArgs("/products?query=" + Uri.encode(query.orEmpty())))

    /**
     * Registration and sign-in open the same AUTH container screen; only the registration flag
     * differs.
     */
    override fun openRegistration() = openContainer(b.AUTH, b.authArgs(DisplayMode.NORMAL, registration = true))

    override fun openLogin() = openContainer(b.AUTH, b.authArgs(DisplayMode.NORMAL))

    override fun openOnboarding() = start(Intent(context, OnboardingActivity::class.java))

    /** The club onboarding's two steps, their images from the API server. */
    override fun openClubOnboarding() {
        // Uses plain concatenation, so the api_base_url string must end with a slash for the image
        // names to form valid paths.
        val images = context.getString(R.string.api_base_url) + "img/"
        // Both steps use the same title dimension; the second ends on onboarding_start, while the
        // first uses onboarding_next.
        val steps = listOf(
            OnboardingStep(images + "club1.png", R.string.onboarding_club_title, R.dimen.onboarding_title,
                R.string.onboarding_club_subtitle, R.string.onboarding_next),
            OnboardingStep(images + "club2.png", R.string.onboarding_download_title, R.dimen.onboarding_title,
                R.string.onboarding_download_subtitle, R.string.onboarding_start),
        )
        start(Intent(context, ClubOnboardingActivity::class.java)
            .putExtra(HasArgs.ARGS_KEY, ClubOnboardingActivity.Args(R.drawable.club_logo, steps)))
    }

    override fun openPlayer() = start(Intent(context, PlayerActivity::class.java))

    private fun start(intent: Intent) {
        val activity = current.activity
        // When no activity is tracked, the application context starts the screen; Android requires
        // FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context and throws without it.
        if (activity != null) activity.startActivity(intent)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
