// Stands in for the attribution SDK's request and answer bodies (not served by any registry).
package co.ab180.airbridge.internal.network.body

import com.google.gson.JsonElement

/** The deferred-deeplink query: the device that was installed, in which session. */
class DeferredDeeplinkBody(val deviceUUID: String, val storedUuid: String, val sessionId: String)

/** A batch of error reports of one level, stamped with the send time. */
internal class EventPayload(val sentAt: Long, val reports: MutableList<JsonElement>)
