// Stands in for the attribution SDK's stored event body (not served by any registry).
package co.ab180.airbridge.internal.event.model

import co.ab180.airbridge.internal.network.DeviceInfo

/** An event as stored in the queue and sent to the server (Gson form). */
class Event(
    private val uuid: String,
    private val createdAt: Long,
    private val data: EventData?,
) {
    private var sentAt: Long? = null

    fun getUuid(): String = uuid

    fun getCreatedAt(): Long = createdAt

    fun getData(): EventData? = data

    fun setSentAt(value: Long) {
        sentAt = value
    }
}

/** What happened, on which device (and its aliases), in which session, for which user. */
class EventData(
    private val detail: EventDetail?,
    val sessionId: String,
    val device: DeviceInfo,
    val user: Map<String, Any?>?,
    val deviceAlias: Map<String, String>,
    val triggerType: String,
) {
    fun getDetail(): EventDetail? = detail
}

/** The app's event fields; name is the category of an app-defined event. */
class EventDetail(
    private val name: String?,
    val action: String?,
    val label: String?,
    val value: Number?,
    val attributes: Map<String, Any>?,
    val deeplink: String? = null,
) {
    fun getName(): String? = name
}
