/*
 * Keeps small values that last between runs in SharedPreferences: the unseen-inbox counter with a
 * live stream of it, and the registered device and last-played audiobook ids.
 */
package com.microsoft.clarity.prefs

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

/** Values the app caches between runs, kept in [prefs]. */
class CachePrefs(private val prefs: SharedPreferences) {

    /** The count of unseen inbox messages. */
    fun counter(): Int = prefs.getInt(COUNTER, 0)

    /** The count of unseen inbox messages, then each change of it. */
    fun counterChanges(): Observable<Int> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == COUNTER) emitter.onNext(counter()) }
        // Registering before emitting the current value means no change made between the read and
        // the registration is missed.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Disposing the stream unregisters the listener, so each subscription holds one listener
        // only for its own lifetime.
        emitter.setCancellable { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(counter())
    }

    /** Sets the count of unseen inbox messages. */
    fun setCounter(count: Int) = prefs.edit().putInt(COUNTER, count).apply()

    /** The device id the app signed in with, empty while the device isn't registered. */
    fun getRegisteredDeviceId(): String = prefs.getString(REGISTERED_DEVICE_ID, "")!!

    fun setRegisteredDeviceId(deviceId: String) = prefs.edit().putString(REGISTERED_DEVICE_ID, deviceId).apply()

    /** The audiobook played last, empty while none was. */
    fun getPlayedAudiobookId(): String = prefs.getString(PLAYED_AUDIOBOOK_ID, "")!!

    fun setPlayedAudiobookId(audiobookId: String) = prefs.edit().putString(PLAYED_AUDIOBOOK_ID, audiobookId).apply()

    private companion object {
        // Keys in the shared preferences file; changing one abandons what was stored under it.
        const val COUNTER = "counter"
        const val REGISTERED_DEVICE_ID = "registered_device_id"
        const val PLAYED_AUDIOBOOK_ID = "played_audiobook_id"
    }
}
