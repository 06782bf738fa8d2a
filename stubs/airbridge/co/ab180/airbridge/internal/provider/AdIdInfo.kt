// Stands in for the attribution SDK's internal advertising-id value (not served by any registry).
package co.ab180.airbridge.internal.provider

/** An advertising id (GAID or OAID) and its limit-ad-tracking flag. */
internal data class AdIdInfo(val adId: String?, val isLimitAdTrackingEnabled: Boolean?)
