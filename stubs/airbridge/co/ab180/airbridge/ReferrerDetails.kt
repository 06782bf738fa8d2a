// Stands in for the attribution SDK's public referrer value (not served by any registry).
package co.ab180.airbridge

/** An install referrer of one store, timestamps in seconds. */
data class ReferrerDetails(
    val referrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)
