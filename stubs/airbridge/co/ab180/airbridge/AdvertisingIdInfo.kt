// Stands in for the attribution SDK's public advertising-id value (not served by any registry).
package co.ab180.airbridge

/** An advertising id and whether the user limits ad tracking. */
data class AdvertisingIdInfo(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Boolean,
)
