// Stands in for the attribution SDK's preference store (not served by any registry).
package co.ab180.airbridge.internal.storage.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

/** The SDK's preferences: device UUID and aliases, attribution state and cache, last transmit time, push token. */
internal class TimestampStore(context: Context) {
    private val prefs = context.getSharedPreferences("co.ab180.airbridge", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    /** The device's own UUID, made at the first call. */
    @Synchronized
    fun getUuid(): String = prefs.getString("uuid", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }

    fun getDeviceAlias(): Map<String, String> = readMap("device_alias") ?: emptyMap()

    fun setDeviceAlias(key: String, value: String) = writeMap("device_alias", getDeviceAlias() + (key to value))

    fun removeDeviceAlias(key: String) = writeMap("device_alias", getDeviceAlias() - key)

    fun clearDeviceAlias() = prefs.edit().remove("device_alias").apply()

    fun isAttributionPending(): Boolean = prefs.getBoolean("attribution_pending", false)

    fun setAttributionPending(value: Boolean) = prefs.edit().putBoolean("attribution_pending", value).apply()

    fun isAttributionFetched(): Boolean = prefs.getBoolean("attribution_fetched", false)

    /** Marks the result fetched; a fetched result is no longer pending. */
    fun setAttributionFetched(value: Boolean) {
        val editor = prefs.edit().putBoolean("attribution_fetched", value)
        if (value) editor.putBoolean("attribution_pending", false)
        editor.apply()
    }

    fun getCachedAttributionData(): Map<String, String>? = readMap("attribution_data")

    fun saveAttributionData(data: Map<String, String>) = writeMap("attribution_data", data)

    /** The id of the install event whose attribution is asked for. */
    fun getAttributionKey(): String? = prefs.getString("attribution_key", null)

    fun setAttributionKey(value: String) = prefs.edit().putString("attribution_key", value).apply()

    fun getLastTransmitTime(): Long = prefs.getLong("last_transmit_time", 0L)

    fun setLastTransmitTime(value: Long) = prefs.edit().putLong("last_transmit_time", value).apply()

    /** The push token that the tracker's setToken stored. */
    fun getPushToken(): String? = prefs.getString("push_token", null)

    fun setPushToken(value: String) = prefs.edit().putString("push_token", value).apply()

    fun getUser(): Map<String, Any?>? = prefs.getString("user", null)?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }

    fun setUser(user: Map<String, Any?>) = prefs.edit().putString("user", gson.toJson(user)).apply()

    fun isInstallTracked(): Boolean = prefs.getBoolean("install_tracked", false)

    fun setInstallTracked() = prefs.edit().putBoolean("install_tracked", true).apply()

    private fun readMap(key: String): Map<String, String>? = prefs.getString(key, null)?.let { gson.fromJson(it, mapType) }

    private fun writeMap(key: String, value: Map<String, String>) = prefs.edit().putString(key, gson.toJson(value)).apply()
}
