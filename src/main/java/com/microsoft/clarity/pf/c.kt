/*
 * Routes the register header's two buttons to the activity navigator. It keeps no state and shows
 * nothing, so its view type is the bare base view.
 */
package com.microsoft.clarity.pf

import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of the register header: [onRegisterClicked] opens the registration, [onLoginClicked] (the description's link) the sign-in. */
class c(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator) : com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    fun onRegisterClicked() = activityNavigator.openRegistration()

    fun onLoginClicked() = activityNavigator.openLogin()
}
