/*
 * Declares a contract for reading install referrer details from four app stores. Each store has
 * its own suspend call, and each call returns a store-specific data class or null. The data
 * classes only carry values and have no behavior, so callers pick a store and read the fields they
 * need.
 */
package co.ab180.airbridge.internal.provider

internal interface ReferrerInfo {
    suspend fun getGoogleInstallReferrer(): GoogleReferrerDetails?

    suspend fun getOneStoreInstallReferrer(): OneStoreReferrerDetails?

    suspend fun getGalaxyStoreInstallReferrer(): GalaxyStoreReferrerDetails?

    suspend fun getHuaweiInstallReferrer(): HuaweiReferrerDetails?

    data class GoogleReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val referrerClickTimestampServerSeconds: Long,
        val installBeginTimestampSeconds: Long,
        val installBeginTimestampServerSeconds: Long,
        val googlePlayInstantParam: Boolean,
        val installVersion: String?
    )

    /**
     * Unlike the other stores, carries a pid alongside the referrer and the two timestamps.
     */
    data class OneStoreReferrerDetails(
        val pid: String?,
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long
    )

    data class GalaxyStoreReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long
    )

    data class HuaweiReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long
    )
}
