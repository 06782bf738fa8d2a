package com.elnetec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The application's component: fills the injected fields of each class that asks for them, and creates the
 * app's view models, by plain constructor calls.
 */
class AppComponent(private val app: App) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        throw IllegalArgumentException("Unknown view model ${modelClass.name}")
}
