package com.elnetec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.elnetec.data.api.ApiClient
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.ApiSession
import com.elnetec.data.api.SessionStarter
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.ka.ConnectivityEnvironment
import com.microsoft.clarity.navigation.AppActivityNavigator
import com.microsoft.clarity.navigation.AppDialogNavigator
import com.microsoft.clarity.navigation.AppFragmentNavigator
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.scheduler.SchedulersProvider
import java.util.UUID

/**
 * The application's component: fills the injected fields of each class that asks for them, and creates the
 * app's view models, by plain constructor calls.
 */
class AppComponent(private val app: App) : ViewModelProvider.Factory, com.microsoft.clarity.vf.b,
    com.microsoft.clarity.ge.a {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        throw IllegalArgumentException("Unknown view model ${modelClass.name}")

    // What the start needs: settings, API, schedulers, connectivity, navigators.

    val prefs by lazy { app.getSharedPreferences("app", Context.MODE_PRIVATE) }
    val apiSession by lazy {
        val deviceId = prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        ApiSession(deviceId)
    }
    val apiService: ApiService by lazy { ApiClient.create(app, apiSession) }
    val sessionStarter by lazy { SessionStarter(apiService, apiSession) }
    val schedulers = SchedulersProvider()
    val connectivity by lazy { ConnectivityEnvironment(app) }
    val errorMessageProvider = object : ErrorMessageProvider {}
    val currentActivity = CurrentActivity(app)
    val activityNavigator = AppActivityNavigator(app, currentActivity)
    val dialogNavigator = AppDialogNavigator(currentActivity)
    val fragmentNavigator = AppFragmentNavigator(currentActivity)
    val deeplinkNavigator = com.microsoft.clarity.ha.h(app, currentActivity, activityNavigator)

    // Main shell and container screen.

    override fun f(activity: MainActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.vf.f(
                schedulers, connectivity, fragmentNavigator, deeplinkNavigator, sessionStarter, dialogNavigator,
            )
        }
        activity.voiceSearchParser = com.microsoft.clarity.rb.i()
        activity.voiceSearchHandler = com.microsoft.clarity.rb.h(activityNavigator)
        activity.appFlavor = com.microsoft.clarity.p8.b()
    }

    override fun g(activity: ContainerActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.ge.c(schedulers, fragmentNavigator, activityNavigator)
        }
    }
}
