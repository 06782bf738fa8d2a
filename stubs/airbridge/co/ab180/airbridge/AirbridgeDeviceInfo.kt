// Stands in for the attribution SDK's public device-info interface (not served by any registry).
package co.ab180.airbridge

/** Device facts the SDK knows: ids, install referrers, attribution result and aliases. */
interface AirbridgeDeviceInfo {
    suspend fun getAttributionResult(): Map<String, String?>
    suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo?
    suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails?
    suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo?
    suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails?
    suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun getUUID(): String
    fun removeDeviceAlias(key: String)
    fun setDeviceAlias(key: String, value: String)
    fun clearDeviceAlias()
    fun getAttributionResult(callback: AirbridgeCallback<Map<String, String?>>)
    fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo?>)
    fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo?>)
    fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getUUID(callback: AirbridgeCallback<String>)
}
