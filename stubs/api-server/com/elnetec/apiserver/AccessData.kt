package com.elnetec.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The stand-in server's access data (branch data): an audiobook's license channels and sharing info for an account,
 * its alert, its seeded reviews and a refusal of its media, from api-server.json's keys "licenses", "sharing", "alerts",
 * "reviews" and "media_refusals".
 */
internal object AccessData {

    /**
     * Audiobook [book]'s access for an account with the club or not: its served channels, and a SUBSCRIPTION channel
     * for a club audiobook (one may listen with the club, else join it).
     */
    fun license(data: JsonObject, book: JsonObject, hasClub: Boolean, link: (String) -> JsonObject): JsonObject {
        val id = book["id"].asString
        val channels = data["licenses"].asJsonObject[id]?.deepCopy()?.asJsonObject ?: JsonObject()
        if (book["club"].asBoolean) channels.add("SUBSCRIPTION", JsonObject().apply {
            addProperty("state", if (hasClub) "CAN_LISTEN" else "CAN_BUY")
            if (!hasClub) addProperty("deeplink", "elnetec://club")
        })
        return JsonObject().apply {
            addProperty("audiobook", id)
            add("channels", channels)
            add("_links", JsonObject().apply { add("self", link("/user/license-channels?audiobook=$id")) })
            add("_embedded", JsonObject().apply { data["sharing"].asJsonObject[id]?.let { add("app:sharing-info", it) } })
        }
    }

    /** The error code the media of audiobook [id] is refused with, or null. */
    fun refusal(data: JsonObject, id: String): String? = data["media_refusals"].asJsonObject[id]?.asString

    /** Audiobook [id]'s alert, or null. */
    fun alert(data: JsonObject, id: String): JsonElement? = data["alerts"].asJsonObject[id]

    /** The reviews seeded for product [id]. */
    fun reviews(data: JsonObject, id: String): List<JsonObject> = (data["reviews"].asJsonObject[id] as? JsonArray)
        ?.map { it.deepCopy().asJsonObject.apply { addProperty("product_id", id) } }.orEmpty()
}
