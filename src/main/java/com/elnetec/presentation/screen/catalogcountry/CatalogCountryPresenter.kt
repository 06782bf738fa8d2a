/*
 * Loads the app configuration and, when the app flavor enables catalog choice, the visitor too,
 * then decides where the screen goes next. routeOnVisitorLoaded picks one outcome: an error screen
 * with a forced message, an anonymous sign-in, the visitor's catalog list, or a generic error.
 * Picking a catalog signs in anonymously with that catalog's id, then opens onboarding or the main
 * screen. If loading fails, the error is shown and one more load runs after the download
 * environment reports it is connected. All view updates go through dispatch.
 */
package com.elnetec.presentation.screen.catalogcountry

import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.Visitor
import com.microsoft.clarity.de.c
import com.microsoft.clarity.de.k
import com.microsoft.clarity.ec.e
import com.microsoft.clarity.h9.b
import io.reactivex.rxjava3.core.Single
import com.microsoft.clarity.jc.bg
import com.microsoft.clarity.jc.i3
import com.microsoft.clarity.jc.m3
import com.microsoft.clarity.jc.mj
import com.microsoft.clarity.jc.zi
import com.microsoft.clarity.p9.g
import com.microsoft.clarity.sc.d
import com.microsoft.clarity.vc.a

class CatalogCountryPresenter(
    sp: g,
    private val downloadEnvironmentManager: com.microsoft.clarity.ka.c,
    private val activityNavigator: a,
    private val cachePrefs: b,
    private val getAppConfigInteractor: i3,
    private val getVisitorInteractor: bg,
    private val loginInteractor: zi,
    private val userManager: e,
    private val appFlavor: com.microsoft.clarity.p8.b,
) : d<k>(sp) {

    /**
     * Starts a fresh load with afterConnection false, so a failure sets up an automatic retry.
     */
    fun reloadCatalogs(args: CatalogCountryActivity.Args) {
        loadCatalogs(args, false)
    }

    fun onCatalogSelected(catalog: Catalog) {
        loginAnonymously(catalog.catalogId)
    }

    /**
     * Does the same as reloadCatalogs: a fresh load whose failure sets up a retry.
     */
    fun refreshCatalogs(args: CatalogCountryActivity.Args) {
        loadCatalogs(args, false)
    }

    private fun loadCatalogs(args: com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity.Args, afterConnection: Boolean = false) {
        dispatch { view ->
            view.showProgress()
            val request = m3(false)
            val configS: Single<AppConfig> = getAppConfigInteractor.load(request)
            val chooseCatalogAndOnboardingEnabled = appFlavor.isChooseCatalogAndOnboardingEnabled()

            // Without catalog choice only the configuration is loaded, and routing receives a null
            // visitor, so the catalog list is never shown.
            if (!chooseCatalogAndOnboardingEnabled) {
                configS
                    .let { applySchedulers(it) }
                    .execute(onSuccess = { routeOnVisitorLoaded(args, null) }, onError = { onLoadError(args, it, afterConnection) })
            } else if (chooseCatalogAndOnboardingEnabled) {
                // zip emits only when both sources succeed; if either one fails, the pair goes to
                // onLoadError.
                val visitorS: Single<Pair<AppConfig, Visitor>> = Single.zip(configS, getVisitorInteractor.load(), Companion::pairConfigWithVisitor)
                visitorS
                    .let { applySchedulers(it) }
                    .execute(onSuccess = { routeOnVisitorLoaded(args, it.second) }, onError = { onLoadError(args, it, afterConnection) })
            }
        }
    }

    private fun routeOnVisitorLoaded(args: CatalogCountryActivity.Args, visitor: Visitor?) {
        val anonymousSupported = appFlavor.isAnonymousAuthEnabled()
        val catalogsRequested = appFlavor.isChooseCatalogAndOnboardingEnabled()
        val shouldRegisterDevice = cachePrefs.getRegisteredDeviceId().isEmpty()
        // The list needs an empty cachePrefs.getRegisteredDeviceId(), catalog choice enabled and a loaded visitor, so
        // the visitor!! below never sees null.
        val showList = shouldRegisterDevice && catalogsRequested && visitor != null
        when {
            // A forcedWpPrimeLogin in args takes priority over every other branch and becomes the
            // error message.
            args.forcedWpPrimeLogin != null -> showErrorMessage(args.forcedWpPrimeLogin!!)
            // Example: anonymous auth is on, no device id is registered and catalog choice is off,
            // so showList is false and sign-in runs with a null catalog id.
            anonymousSupported && shouldRegisterDevice && !showList -> loginAnonymously(null)

            // When the list is not shown and anonymous sign-in does not apply, for example because
            // a device id is already registered, the error screen opens with no custom message.
            showList -> applySelectedCatalog(args, visitor!!)
            else -> showErrorMessage(null)
        }
    }

    private fun loginAnonymously(catalogId: String?) {
        dispatch { view ->
            view.showProgress()
            val loginRequest = mj.of(catalogId)
            // This is evaluated when the request is built, before sign-in completes, so it
            // reflects the device-id state from before the login.
            val firstStart = cachePrefs.getRegisteredDeviceId().isEmpty() && appFlavor.isChooseCatalogAndOnboardingEnabled()
            loginInteractor
                .signIn(loginRequest)
                .let { applySchedulers(it) }
                .execute(onSuccess = { finishAndNavigate(firstStart) }, onError = { showError(it) })
        }
    }

    private fun applySelectedCatalog(args: CatalogCountryActivity.Args, visitor: Visitor) {
        // The visitor's catalog is the default; only CHANGE_CATALOG with a non-null userManager id
        // replaces it, and NO_USER keeps it.
        var selectedCatalogId = visitor.catalogId
        val userSelectedCatalogId = userManager.catalogId()
        when (args.catalogCase) {
            c.NO_USER -> Unit
            c.CHANGE_CATALOG -> if (userSelectedCatalogId != null) {
                selectedCatalogId = userSelectedCatalogId
            }
        }
        // The currently selected catalog is shown first.
        val availableCatalogs = visitor.catalogs.toMutableList()
        // Example: catalogs [A, B, C] with C selected become [C, A, B]; with no match the order is
        // kept, and with duplicates only the first match moves.
        val matchingCatalog = availableCatalogs.firstOrNull { it.catalogId == selectedCatalogId }
        if (matchingCatalog != null) {
            availableCatalogs.remove(matchingCatalog)
            availableCatalogs.add(0, matchingCatalog)
        }
        dispatch { it.showCatalogs(availableCatalogs) }
    }

    private fun showErrorMessage(customMessage: String?) {
        // Opens the error screen and then closes this one, so the user cannot return to this
        // screen.
        activityNavigator.openError(com.microsoft.clarity.wd.c.args(com.microsoft.clarity.q9.c.OTHER, customMessage = customMessage), false)
        activityNavigator.close()
    }

    /** Opens the main shell, or on a [firstStart] the first-run onboarding that leads on to it. */
    private fun finishAndNavigate(firstStart: Boolean) {
        // Closing after navigating removes this screen from the back stack in both cases.
        if (firstStart) activityNavigator.openOnboarding() else activityNavigator.openMain()
        activityNavigator.close()
    }

    private fun onLoadError(args: com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity.Args, e: Throwable, afterConnection: Boolean) {
        dispatch { view ->
            view.showError(e)
        }
        // A load that is itself a retry does not set up another wait, so each failed fresh load is
        // retried automatically at most once.
        if (!afterConnection) {
            waitForConnectionThenRetry(args)
        }
    }

    // Retries loading once the download environment reports true.
    fun waitForConnectionThenRetry(args: com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity.Args) {
        // filter drops false states, and firstOrError takes the first true value before the load
        // runs again.
        downloadEnvironmentManager
            .connectedStates()
            .filter { it }
            .firstOrError()
            .execute(
                onSuccess = { loadCatalogs(args, true) },
                subId = "auto_retry_on_connected_sub_id",
            )
    }

    /**
     * Unlike showErrorMessage, this keeps the screen open and only shows the sign-in error on the
     * view.
     */
    private fun showError(e: Throwable) {
        dispatch { view ->
            view.showError(e)
        }
    }

    companion object {

        /**
         * Used as the zip combiner so that routing can read the visitor as the pair's second
         * value.
         */
        private fun pairConfigWithVisitor(appConfig: AppConfig, visitor: Visitor): Pair<AppConfig, Visitor> {
            return appConfig to visitor
        }
    }
}
