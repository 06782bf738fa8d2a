package com.microsoft.clarity.prefs

import android.content.SharedPreferences
import com.elnetec.data.memory.entity.enums.OrderType
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/** The user's app settings, kept in [prefs]; [defaultStoragePath] is the storage root until one is chosen. */
class AppPrefs(private val prefs: SharedPreferences, private val defaultStoragePath: String) {

    /** The root of the app's audio caches. */
    val storagePath: String get() = prefs.getString(STORAGE_PATH, null) ?: defaultStoragePath

    private val sortOrderChanges = PublishRelay.create<OrderType>()

    /** The order of the user's product lists; newest first until changed. */
    fun sortOrder(): OrderType = OrderType.valueOf(prefs.getString(SORT_ORDER, null) ?: OrderType.DESCENDING.name)

    fun setSortOrder(order: OrderType) {
        prefs.edit().putString(SORT_ORDER, order.name).apply()
        sortOrderChanges.accept(order)
    }

    /** Each new sort order, from now on. */
    fun sortOrderChanges(): Observable<OrderType> = sortOrderChanges

    /** Keeps the device's push-message token. */
    fun U(firebaseToken: String) = prefs.edit().putString(FIREBASE_TOKEN, firebaseToken).apply()

    private companion object {
        const val FIREBASE_TOKEN = "firebase_token"

        const val SORT_ORDER = "sort_order"
        const val STORAGE_PATH = "storage_path"
    }
}
