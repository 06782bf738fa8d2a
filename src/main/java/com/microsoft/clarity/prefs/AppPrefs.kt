/*
 * Stores user settings in SharedPreferences and pairs each changeable setting with a relay that
 * announces new values. Each setter writes the preference first and then emits, so a subscriber
 * that reads the getter sees the new value. The relays do not replay, so callers read the getter
 * for the current state and subscribe for later changes.
 */
package com.microsoft.clarity.prefs

import android.content.SharedPreferences
import com.elnetec.data.memory.entity.enums.OrderType
import com.elnetec.data.memory.entity.ExpirableJson
import com.jakewharton.rxrelay3.PublishRelay
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import io.reactivex.rxjava3.core.Observable

/** The user's app settings, kept in [prefs]; [defaultStoragePath] is the storage root until one is chosen. */
class AppPrefs(private val prefs: SharedPreferences, private val defaultStoragePath: String) {

    /** The root of the app's audio caches. */
    val storagePath: String get() = prefs.getString(STORAGE_PATH, null) ?: defaultStoragePath

    /**
     * PublishRelays never fail or complete and hold no last value, so a subscriber receives only
     * the changes made after it subscribed.
     */
    private val sortOrderChanges = PublishRelay.create<OrderType>()
    private val clubFilterChanges = PublishRelay.create<Boolean>()

    /** The order of the user's product lists; newest first until changed. */
    fun sortOrder(): OrderType = OrderType.valueOf(prefs.getString(SORT_ORDER, null) ?: OrderType.DESCENDING.name)

    fun setSortOrder(order: OrderType) {
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // emit below already reads the new value.
        prefs.edit().putString(SORT_ORDER, order.name).apply()
        sortOrderChanges.accept(order)
    }

    /** Each new sort order, from now on. */
    fun sortOrderChanges(): Observable<OrderType> = sortOrderChanges

    /** Whether the user's product lists show only the club's products; off until changed. */
    fun isClubFilterEnabled(): Boolean = prefs.getBoolean(CLUB_FILTER, false)

    fun setClubFilterEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(CLUB_FILTER, enabled).apply()
        clubFilterChanges.accept(enabled)
    }

    /** Each new club filter state, from now on. */
    fun clubFilterChanges(): Observable<Boolean> = clubFilterChanges

    private val favouritesShownChanges = PublishRelay.create<Boolean>()

    /** Whether the shelf shows the user's favourites rather than the recently played; not until changed. */
    fun isFavouritesShown(): Boolean = prefs.getBoolean(FAVOURITES_SHOWN, false)

    fun setFavouritesShown(shown: Boolean) {
        prefs.edit().putBoolean(FAVOURITES_SHOWN, shown).apply()
        favouritesShownChanges.accept(shown)
    }

    /** Each new shelf tab, from now on. */
    fun favouritesShownChanges(): Observable<Boolean> = favouritesShownChanges

    private val accountChanges = PublishRelay.create<Unit>()

    /**
     * Tells that the signed-in account or its details changed (a sign-in, a registration, a new e-mail, a sign-out); the
     * screens stored for the account before go, so that a list opened anew reads them again.
     */
    fun accountChanged() {
        (select from ExpirableJson::class).s().queryList().filter { it.key.startsWith("screen:") }.forEach { it.delete() }
        // Announced only after every stored entry keyed with the screen: prefix is deleted, so
        // listeners that reload find nothing stale.
        accountChanges.accept(Unit)
    }

    /** Each account change, from now on. */
    fun accountChanges(): Observable<Unit> = accountChanges

    /** Keeps the device's push-message token. */
    fun setFirebaseToken(firebaseToken: String) = prefs.edit().putString(FIREBASE_TOKEN, firebaseToken).apply()

    /**
     * These are the preference keys; renaming one makes existing installs lose the value stored
     * under it.
     */
    private companion object {
        const val FIREBASE_TOKEN = "firebase_token"
        const val FAVOURITES_SHOWN = "favourites_shown"
        // Holds the OrderType constant's name, which is read back with valueOf, so those names
        // must stay stable.
        const val SORT_ORDER = "sort_order"
        const val CLUB_FILTER = "club_filter"
        const val STORAGE_PATH = "storage_path"
    }
}
