/*
 * Declares advertising-ID lookups, mostly suspending, plus a stored UUID and a fetch-pending
 * reset.
 */
package co.ab180.airbridge.internal.provider

internal interface UUIDProvider {
    suspend fun getGAIDInfo(): AdIdInfo?

    fun getStoredUuid() : String

    suspend fun getDeviceUUID() : String

    fun resetFetchPending()

    suspend fun getOAIDInfo(): AdIdInfo?
}
