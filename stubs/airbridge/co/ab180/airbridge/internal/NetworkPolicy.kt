// Stands in for the attribution SDK's network policy (not served by any registry).
package co.ab180.airbridge.internal

/** How often the attribution result is polled, in milliseconds. */
internal class NetworkPolicy(val pollingInterval: Int)
