// Stands in for the attribution SDK's attribution listener (not served by any registry).
package co.ab180.airbridge

/** Told once, when the attribution result has been fetched and stored. */
fun interface OnAttributionResultReceiveListener {
    fun onAttributionResultReceived(result: Map<String, String>)
}
