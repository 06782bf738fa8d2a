// Stands in for the attribution SDK's public user event (not served by any registry).
package co.ab180.airbridge.event

/** An event the app tracks: its category (the event name) and optional action, label, value and attributes. */
class Event @JvmOverloads constructor(
    val category: String,
    val action: String? = null,
    val label: String? = null,
    val value: Number? = null,
    val customAttributes: Map<String, Any>? = null,
)
