// Stands in for the attribution SDK's event type enum (not served by any registry).
package co.ab180.airbridge.internal.event.data

/** The kind of a tracked event and its stored code; UNDEFINED is an app-defined event named by its category. */
enum class EventType(private val code: Int) {
    UNDEFINED(0),
    INSTALL(1),
    OPEN(2),
    DEEPLINK_LAUNCH(3);

    fun getCode(): Int = code

    companion object {
        fun fromCode(code: Int): EventType = values().firstOrNull { it.code == code } ?: UNDEFINED
    }
}
